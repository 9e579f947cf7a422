/*
 * Inflates fragment_home into a ButtonGroup and gives each of its three buttons a
 * HomeNavigationClick with index 0, 1 or 2. navController is looked up once the view exists so the
 * click handlers can navigate with it, and lastClickTime is the single timestamp all three buttons
 * share.
 */
package com.fenmevex.bolitacubana.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmevex.bolitacubana.R;

import app.ui.actions.HomeNavigationClick;
import views.ButtonGroup;

/**
 * Home: three buttons that open the Florida, Georgia and New York results (HomeNavigationClick
 * kinds 0, 1, 2).
 */
public class HomeFragment extends Fragment {
    public ButtonGroup binding;
    /** Time of the last accepted button click, shared by the three buttons. */
    public long lastClickTime;
    public NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new ButtonGroup(inflater.inflate(R.layout.fragment_home, container, false));
        // Each listener holds this fragment, so it can read navController and lastClickTime when a
        // click comes.
        binding.first.setOnClickListener(new HomeNavigationClick(this, 0));
        binding.second.setOnClickListener(new HomeNavigationClick(this, 1));
        binding.third.setOnClickListener(new HomeNavigationClick(this, 2));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findNavController walks up to the enclosing NavHostFragment; it is looked up once and
        // reused by every click.
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released; navController stays set.
        binding = null;
    }
}
