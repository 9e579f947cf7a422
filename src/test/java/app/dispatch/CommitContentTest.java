package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;

import app.dispatch2.MultiHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget.ContentEditText;

@RunWith(RobolectricTestRunner.class)
public class CommitContentTest {
    @Test
    public void deliversImeContentToTheEditor() {
        ContentEditText editor = new ContentEditText(RuntimeEnvironment.getApplication());
        Uri content = Uri.parse("content://media/image/7");
        Uri link = Uri.parse("https://127.0.0.1/image/7");
        MultiHandler info = new MultiHandler(content, new ClipDescription("image", new String[] {"image/png"}), link);
        CallbackDispatcher dispatcher = new CallbackDispatcher(editor, 0);

        // A plain editor takes no content from an input method.
        assertFalse(dispatcher.commitContent(info, 0, null));

        List<ContentInfo> received = new ArrayList<>();
        // Returning null tells the framework that the whole payload was consumed.
        editor.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload);
            return null;
        });
        Bundle opts = new Bundle();
        // One marker key, so the test can see that the caller's extras reach the payload.
        opts.putString("caller", "keyboard");
        assertTrue(dispatcher.commitContent(info, 1, opts));

        // The first delivered payload; only commitContent can have triggered the listener.
        ContentInfo payload = received.get(0);
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals("image/png", payload.getClip().getDescription().getMimeType(0));
        assertEquals(link, payload.getLinkUri());
        assertEquals("keyboard", payload.getExtras().getString("caller"));
        // Flag 1 attaches the framework InputContentInfo to a copy of the caller's extras.
        assertTrue(payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO") instanceof InputContentInfo);
        assertNull(opts.get("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
