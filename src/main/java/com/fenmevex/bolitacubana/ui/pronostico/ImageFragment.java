/*
 * A full-screen dialog that shows one forecast file, either as a bitmap or as UTF-8 text. On a
 * first opening, the content arrives as a fragment result with the bytes already in hand. After a
 * recreation, the name saved in onSaveInstanceState is the only thing kept, so the file is
 * requested from the server again. imageName is set on both paths so that the next save can store
 * it.
 */
package com.fenmevex.bolitacubana.ui.pronostico;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ServerApi;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import app.dispatch.CallbackDispatcher;
import app.render.ImageBinding;
import handlers.ResponseHandler;

/**
 * The image dialog (navigation_image). A row click hands over the row's bytes as fragment result
 * "FENMEVEXImage" (CallbackDispatcher kind 0 calls loadFromResult). When the dialog is recreated,
 * the file is asked for again (forecast/&lt;name&gt;) through a ResponseHandler.
 */
public class ImageFragment extends DialogFragment {
    public ImageBinding binding;
    /** The shown file, kept across a recreation. */
    public String imageName;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new ImageBinding(inflater.inflate(R.layout.dialog_image, container, false));
        // Tied to this fragment's lifecycle, so the listener is removed when the fragment is
        // destroyed.
        getParentFragmentManager().setFragmentResultListener("FENMEVEXImage", this, new CallbackDispatcher(this, 0));
        // A null name means the state was saved before any file arrived, so no request is made.
        if (savedInstanceState != null && savedInstanceState.getString("name") != null) {
            imageName = savedInstanceState.getString("name");
            ServerApi.get(requireContext(), "forecast/" + imageName, new ResponseHandler(this, imageName));
        }
        return binding.root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the dialog's window exists; it fills the screen in both
        // directions.
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null if nothing has been shown yet.
        outState.putString("name", imageName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The row's bytes ("base64"), "name" and "type": a jpg is shown as the picture, a text as text. */
    public void loadFromResult(Bundle bundle) throws UnsupportedEncodingException {
        imageName = bundle.getString("name");
        final byte[] bytes = bundle.getByteArray("base64");
        // Any type other than "jpg" is read as UTF-8 text.
        if ("jpg".equals(bundle.getString("type"))) {
            binding.imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            showText(new String(bytes, "UTF-8"));
        }
        // Hidden on both paths once the content is in place.
        binding.progressBar.setVisibility(View.GONE);
    }

    /** A downloaded file, before its picture is shown: keeps its name and shows a text file's text. */
    public static void processResponse(ImageFragment fragment, JsonObject json, String imageName) {
        fragment.imageName = imageName;
        // A json without "type", or with another type, leaves the views untouched here.
        if (json.has("type") && "text".equals(json.get("type").getAsString())) {
            fragment.showText(new String(Base64.decode(json.get("base64").getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8));
        }
    }

    private void showText(String text) {
        // The image view is hidden so the text takes its place.
        binding.imageView.setVisibility(View.GONE);
        binding.textView.setText(text);
        binding.textView.setVisibility(View.VISIBLE);
    }
}
