/*
 * Shows a list of 100 numbered entries and filters it by a query. Entry n pairs the number n with
 * the string array resource of the same number. onCreateView first applies a stored or
 * device-based language to the fragment's resources. It then inflates the layout, checks that the
 * search field, its layout and the list all exist, and attaches a TextChangeWatcher to the field.
 * onViewCreated, which runs after it, loads all 100 entries into the adapter field. search treats
 * that adapter as its fixed source, collects the numbers that match a query, and hands them to
 * buildBradarexGroups, whose result replaces the adapter on screen.
 */
package com.fenmevex.bolitacubana.ui.bradarex;

import binding.FragmentCharadaBinding;

import app.bradarex.BradarexAdapter;
import app.bradarex.BradarexItem;
import app.bradarex.TextChangeWatcher;

import util.ViewFinder;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bolitacubana.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

import androidx.preference.PreferenceManager;

/**
 * The three public fields are filled in two steps: binding in onCreateView, then recyclerView and
 * adapter in onViewCreated. The static search method reaches recyclerView and adapter through the
 * fragment instance it is given, so it can only run once both callbacks have completed.
 */
public class BradarexFragment extends Fragment {

    /**
     * Assigned only in onCreateView, after all three required views are found. If any lookup
     * fails, onCreateView throws before this field is set, so a non-null binding means the search
     * field, its layout and the list all exist in the inflated view.
     */
    public FragmentCharadaBinding binding;
    /**
     * Taken from the binding in onViewCreated. Each search call gives it a new adapter, so the
     * adapter on screen can differ from the adapter field below.
     */
    public RecyclerView recyclerView;
    /**
     * Adapter over all 100 entries, built once in onViewCreated and never reassigned by search.
     * Every query therefore scans the full set, not the result of the previous query. search also
     * treats each item's one-based position here as that entry's number.
     */
    public BradarexAdapter adapter;

    /**
     * Runs after onCreateView has returned the inflated view, so binding is already set and the
     * locale change made there is already applied. All 100 string arrays below are therefore read
     * in the chosen language.
     */
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState){
        super.onViewCreated(v,savedInstanceState);

        // Entry n always pairs R.array.a<n> with the number n; buildBradarexGroups repeats the same
        // pairing when it rebuilds entries.
        String[] a1 = getResources().getStringArray(R.array.a1);
        // Each entry takes the whole string array as its names. search later lowercases every
        // element of that array and checks it against the query and its variants.
        BradarexItem c1 = new BradarexItem(a1, 1);
        String[] a2 = getResources().getStringArray(R.array.a2);
        BradarexItem c2 = new BradarexItem(a2, 2);
        String[] a3 = getResources().getStringArray(R.array.a3);
        BradarexItem c3 = new BradarexItem(a3, 3);
        String[] a4 = getResources().getStringArray(R.array.a4);
        BradarexItem c4 = new BradarexItem(a4, 4);
        String[] a5 = getResources().getStringArray(R.array.a5);
        BradarexItem c5 = new BradarexItem(a5, 5);
        String[] a6 = getResources().getStringArray(R.array.a6);
        BradarexItem c6 = new BradarexItem(a6, 6);
        String[] a7 = getResources().getStringArray(R.array.a7);
        BradarexItem c7 = new BradarexItem(a7, 7);
        String[] a8 = getResources().getStringArray(R.array.a8);
        BradarexItem c8 = new BradarexItem(a8, 8);
        String[] a9 = getResources().getStringArray(R.array.a9);
        BradarexItem c9 = new BradarexItem(a9, 9);
        String[] a10 = getResources().getStringArray(R.array.a10);
        BradarexItem c10 = new BradarexItem(a10, 10);
        String[] a11 = getResources().getStringArray(R.array.a11);
        BradarexItem c11 = new BradarexItem(a11, 11);
        String[] a12 = getResources().getStringArray(R.array.a12);
        BradarexItem c12 = new BradarexItem(a12, 12);
        String[] a13 = getResources().getStringArray(R.array.a13);
        BradarexItem c13 = new BradarexItem(a13, 13);
        String[] a14 = getResources().getStringArray(R.array.a14);
        BradarexItem c14 = new BradarexItem(a14, 14);
        String[] a15 = getResources().getStringArray(R.array.a15);
        BradarexItem c15 = new BradarexItem(a15, 15);
        String[] a16 = getResources().getStringArray(R.array.a16);
        BradarexItem c16 = new BradarexItem(a16, 16);
        String[] a17 = getResources().getStringArray(R.array.a17);
        BradarexItem c17 = new BradarexItem(a17, 17);
        String[] a18 = getResources().getStringArray(R.array.a18);
        BradarexItem c18 = new BradarexItem(a18, 18);
        String[] a19 = getResources().getStringArray(R.array.a19);
        BradarexItem c19 = new BradarexItem(a19, 19);
        String[] a20 = getResources().getStringArray(R.array.a20);
        BradarexItem c20 = new BradarexItem(a20, 20);
        String[] a21 = getResources().getStringArray(R.array.a21);
        BradarexItem c21 = new BradarexItem(a21, 21);
        String[] a22 = getResources().getStringArray(R.array.a22);
        BradarexItem c22 = new BradarexItem(a22, 22);
        String[] a23 = getResources().getStringArray(R.array.a23);
        BradarexItem c23 = new BradarexItem(a23, 23);
        String[] a24 = getResources().getStringArray(R.array.a24);
        BradarexItem c24 = new BradarexItem(a24, 24);
        String[] a25 = getResources().getStringArray(R.array.a25);
        BradarexItem c25 = new BradarexItem(a25, 25);
        String[] a26 = getResources().getStringArray(R.array.a26);
        BradarexItem c26 = new BradarexItem(a26, 26);
        String[] a27 = getResources().getStringArray(R.array.a27);
        BradarexItem c27 = new BradarexItem(a27, 27);
        String[] a28 = getResources().getStringArray(R.array.a28);
        BradarexItem c28 = new BradarexItem(a28, 28);
        String[] a29 = getResources().getStringArray(R.array.a29);
        BradarexItem c29 = new BradarexItem(a29, 29);
        String[] a30 = getResources().getStringArray(R.array.a30);
        BradarexItem c30 = new BradarexItem(a30, 30);
        String[] a31 = getResources().getStringArray(R.array.a31);
        BradarexItem c31 = new BradarexItem(a31, 31);
        String[] a32 = getResources().getStringArray(R.array.a32);
        BradarexItem c32 = new BradarexItem(a32, 32);
        String[] a33 = getResources().getStringArray(R.array.a33);
        BradarexItem c33 = new BradarexItem(a33, 33);
        String[] a34 = getResources().getStringArray(R.array.a34);
        BradarexItem c34 = new BradarexItem(a34, 34);
        String[] a35 = getResources().getStringArray(R.array.a35);
        BradarexItem c35 = new BradarexItem(a35, 35);
        String[] a36 = getResources().getStringArray(R.array.a36);
        BradarexItem c36 = new BradarexItem(a36, 36);
        String[] a37 = getResources().getStringArray(R.array.a37);
        BradarexItem c37 = new BradarexItem(a37, 37);
        String[] a38 = getResources().getStringArray(R.array.a38);
        BradarexItem c38 = new BradarexItem(a38, 38);
        String[] a39 = getResources().getStringArray(R.array.a39);
        BradarexItem c39 = new BradarexItem(a39, 39);
        String[] a40 = getResources().getStringArray(R.array.a40);
        BradarexItem c40 = new BradarexItem(a40, 40);
        String[] a41 = getResources().getStringArray(R.array.a41);
        BradarexItem c41 = new BradarexItem(a41, 41);
        String[] a42 = getResources().getStringArray(R.array.a42);
        BradarexItem c42 = new BradarexItem(a42, 42);
        String[] a43 = getResources().getStringArray(R.array.a43);
        BradarexItem c43 = new BradarexItem(a43, 43);
        String[] a44 = getResources().getStringArray(R.array.a44);
        BradarexItem c44 = new BradarexItem(a44, 44);
        String[] a45 = getResources().getStringArray(R.array.a45);
        BradarexItem c45 = new BradarexItem(a45, 45);
        String[] a46 = getResources().getStringArray(R.array.a46);
        BradarexItem c46 = new BradarexItem(a46, 46);
        String[] a47 = getResources().getStringArray(R.array.a47);
        BradarexItem c47 = new BradarexItem(a47, 47);
        String[] a48 = getResources().getStringArray(R.array.a48);
        BradarexItem c48 = new BradarexItem(a48, 48);
        String[] a49 = getResources().getStringArray(R.array.a49);
        BradarexItem c49 = new BradarexItem(a49, 49);
        String[] a50 = getResources().getStringArray(R.array.a50);
        BradarexItem c50 = new BradarexItem(a50, 50);
        String[] a51 = getResources().getStringArray(R.array.a51);
        BradarexItem c51 = new BradarexItem(a51, 51);
        String[] a52 = getResources().getStringArray(R.array.a52);
        BradarexItem c52 = new BradarexItem(a52, 52);
        String[] a53 = getResources().getStringArray(R.array.a53);
        BradarexItem c53 = new BradarexItem(a53, 53);
        String[] a54 = getResources().getStringArray(R.array.a54);
        BradarexItem c54 = new BradarexItem(a54, 54);
        String[] a55 = getResources().getStringArray(R.array.a55);
        BradarexItem c55 = new BradarexItem(a55, 55);
        String[] a56 = getResources().getStringArray(R.array.a56);
        BradarexItem c56 = new BradarexItem(a56, 56);
        String[] a57 = getResources().getStringArray(R.array.a57);
        BradarexItem c57 = new BradarexItem(a57, 57);
        String[] a58 = getResources().getStringArray(R.array.a58);
        BradarexItem c58 = new BradarexItem(a58, 58);
        String[] a59 = getResources().getStringArray(R.array.a59);
        BradarexItem c59 = new BradarexItem(a59, 59);
        String[] a60 = getResources().getStringArray(R.array.a60);
        BradarexItem c60 = new BradarexItem(a60, 60);
        String[] a61 = getResources().getStringArray(R.array.a61);
        BradarexItem c61 = new BradarexItem(a61, 61);
        String[] a62 = getResources().getStringArray(R.array.a62);
        BradarexItem c62 = new BradarexItem(a62, 62);
        String[] a63 = getResources().getStringArray(R.array.a63);
        BradarexItem c63 = new BradarexItem(a63, 63);
        String[] a64 = getResources().getStringArray(R.array.a64);
        BradarexItem c64 = new BradarexItem(a64, 64);
        String[] a65 = getResources().getStringArray(R.array.a65);
        BradarexItem c65 = new BradarexItem(a65, 65);
        String[] a66 = getResources().getStringArray(R.array.a66);
        BradarexItem c66 = new BradarexItem(a66, 66);
        String[] a67 = getResources().getStringArray(R.array.a67);
        BradarexItem c67 = new BradarexItem(a67, 67);
        String[] a68 = getResources().getStringArray(R.array.a68);
        BradarexItem c68 = new BradarexItem(a68, 68);
        String[] a69 = getResources().getStringArray(R.array.a69);
        BradarexItem c69 = new BradarexItem(a69, 69);
        String[] a70 = getResources().getStringArray(R.array.a70);
        BradarexItem c70 = new BradarexItem(a70, 70);
        String[] a71 = getResources().getStringArray(R.array.a71);
        BradarexItem c71 = new BradarexItem(a71, 71);
        String[] a72 = getResources().getStringArray(R.array.a72);
        BradarexItem c72 = new BradarexItem(a72, 72);
        String[] a73 = getResources().getStringArray(R.array.a73);
        BradarexItem c73 = new BradarexItem(a73, 73);
        String[] a74 = getResources().getStringArray(R.array.a74);
        BradarexItem c74 = new BradarexItem(a74, 74);
        String[] a75 = getResources().getStringArray(R.array.a75);
        BradarexItem c75 = new BradarexItem(a75, 75);
        String[] a76 = getResources().getStringArray(R.array.a76);
        BradarexItem c76 = new BradarexItem(a76, 76);
        String[] a77 = getResources().getStringArray(R.array.a77);
        BradarexItem c77 = new BradarexItem(a77, 77);
        String[] a78 = getResources().getStringArray(R.array.a78);
        BradarexItem c78 = new BradarexItem(a78, 78);
        String[] a79 = getResources().getStringArray(R.array.a79);
        BradarexItem c79 = new BradarexItem(a79, 79);
        String[] a80 = getResources().getStringArray(R.array.a80);
        BradarexItem c80 = new BradarexItem(a80, 80);
        String[] a81 = getResources().getStringArray(R.array.a81);
        BradarexItem c81 = new BradarexItem(a81, 81);
        String[] a82 = getResources().getStringArray(R.array.a82);
        BradarexItem c82 = new BradarexItem(a82, 82);
        String[] a83 = getResources().getStringArray(R.array.a83);
        BradarexItem c83 = new BradarexItem(a83, 83);
        String[] a84 = getResources().getStringArray(R.array.a84);
        BradarexItem c84 = new BradarexItem(a84, 84);
        String[] a85 = getResources().getStringArray(R.array.a85);
        BradarexItem c85 = new BradarexItem(a85, 85);
        String[] a86 = getResources().getStringArray(R.array.a86);
        BradarexItem c86 = new BradarexItem(a86, 86);
        String[] a87 = getResources().getStringArray(R.array.a87);
        BradarexItem c87 = new BradarexItem(a87, 87);
        String[] a88 = getResources().getStringArray(R.array.a88);
        BradarexItem c88 = new BradarexItem(a88, 88);
        String[] a89 = getResources().getStringArray(R.array.a89);
        BradarexItem c89 = new BradarexItem(a89, 89);
        String[] a90 = getResources().getStringArray(R.array.a90);
        BradarexItem c90 = new BradarexItem(a90, 90);
        String[] a91 = getResources().getStringArray(R.array.a91);
        BradarexItem c91 = new BradarexItem(a91, 91);
        String[] a92= getResources().getStringArray(R.array.a92);
        BradarexItem c92 = new BradarexItem(a92, 92);
        String[] a93 = getResources().getStringArray(R.array.a93);
        BradarexItem c93 = new BradarexItem(a93, 93);
        String[] a94 = getResources().getStringArray(R.array.a94);
        BradarexItem c94 = new BradarexItem(a94, 94);
        String[] a95 = getResources().getStringArray(R.array.a95);
        BradarexItem c95 = new BradarexItem(a95, 95);
        String[] a96 = getResources().getStringArray(R.array.a96);
        BradarexItem c96 = new BradarexItem(a96, 96);
        String[] a97 = getResources().getStringArray(R.array.a97);
        BradarexItem c97 = new BradarexItem(a97, 97);
        String[] a98 = getResources().getStringArray(R.array.a98);
        BradarexItem c98 = new BradarexItem(a98, 98);
        String[] a99 = getResources().getStringArray(R.array.a99);
        BradarexItem c99 = new BradarexItem(a99, 99);
        String[] a100 = getResources().getStringArray(R.array.a100);
        // Entry 100 is the last one. The count here must stay in step with the comparisons in
        // buildBradarexGroups, which also stop at 100.
        BradarexItem c100 = new BradarexItem(a100, 100);

        // The array order fixes the order of the list, with c1 first and c100 last. search depends
        // on this order because it records a match as the entry's position in this array, counted
        // from 1. Reordering or dropping an element would make search report the wrong numbers.
        BradarexItem[] defaultCategories = {c1,
                c2, c3, c4, c5, c6, c7, c8, c9, c10, c11,
                c12, c13, c14, c15, c16, c17, c18, c19, c20,
                c21, c22, c23, c24, c25, c26, c27, c28, c29, c30,
                c31, c32, c33, c34, c35, c36, c37, c38, c39, c40,
                c41, c42, c43, c44, c45, c46, c47, c48, c49, c50,
                c51, c52, c53, c54, c55, c56, c57, c58, c59, c60,
                c61, c62, c63, c64, c65, c66, c67, c68, c69, c70,
                c71, c72, c73, c74, c75, c76, c77, c78, c79, c80,
                c81, c82, c83, c84, c85, c86, c87, c88, c89, c90,
                c91, c92, c93, c94, c95, c96, c97, c98, c99, c100};
        // recyclerView and adapter are assigned only inside this branch. search reads both fields,
        // so it needs this branch to have run with a binding present.
        if(binding != null) {
            recyclerView = binding.recyclerView;
            // This is the full-list adapter that search scans later. When the view first appears,
            // the list shows all 100 entries in number order.
            adapter = new BradarexAdapter(defaultCategories);
            // Passing false tells the RecyclerView that its own size may change with its content,
            // which fits the different item counts that search produces.
            recyclerView.setHasFixedSize(false);
            // The default LinearLayoutManager stacks the entries in a single vertical column, in
            // the order of the adapter's array.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // This first adapter is the same object as the adapter field. Later adapters set by
            // search are separate objects and are not kept in any field.
            recyclerView.setAdapter(adapter);
        }
    }

    // Matches the query against every entry, also trying accented vowels and s/c/z, b/v, g/j swaps.
    public static void search(BradarexFragment fragment, CharSequence text) {
        // toLowerCase without an argument uses the default locale, which onCreateView set to the
        // chosen language. Names are lowercased the same way below, so matching ignores case.
        String strText = text.toString().toLowerCase();
        // Each of the fifteen variants stays null when its letter is missing from the query, and a
        // null variant skips its check in the loop. A variant changes only the first occurrence of
        // one letter, and no variant combines two changes.
        String acudot = null;
        String acudoi = null;
        String acudoe = null;
        String acudoa = null;
        String acudou = null;
        String sc = null;
        String cs = null;
        String cz = null;
        String sz = null;
        String zs = null;
        String zc = null;
        String vb = null;
        String bv = null;
        String jg = null;
        String gj = null;
        // replaceFirst reads its first argument as a regular expression, but a single lowercase
        // letter matches only itself. Example: "rosado" gives acudot "rósado". A name that holds
        // "rosadó" does not match through this variant, because the second o is never changed.
        if(strText.contains("o")){
            acudot = strText.replaceFirst("o", "ó");
        }
        if(strText.contains("i")){
            acudoi = strText.replaceFirst("i", "í");
        }
        if(strText.contains("e")){
            acudoe = strText.replaceFirst("e", "é");
        }
        if(strText.contains("a")){
            acudoa = strText.replaceFirst("a", "á");
        }
        if(strText.contains("u")){
            acudou = strText.replaceFirst("u", "ú");
        }
        // An s produces two variants, one with c and one with z. For "casa", sc is "caca" and sz
        // is "caza"; the c check below also gives cs "sasa" and cz "zasa".
        if(strText.contains("s")){
            sc = strText.replaceFirst("s", "c");
            sz = strText.replaceFirst("s", "z");
        }
        // A query with both c and s fills all four of these variants. Each variant is still built
        // from the untouched query, not from another variant.
        if(strText.contains("c")){
            cs = strText.replaceFirst("c", "s");
            cz = strText.replaceFirst("c", "z");
        }
        // The z variants finish the s, c and z triangle: each of the three letters can be replaced
        // by either of the other two, one letter per variant.
        if(strText.contains("z")){
            zs = strText.replaceFirst("z", "s");
            zc = strText.replaceFirst("z", "c");
        }
        // The b/v and g/j swaps work in both directions but still change only one letter. Example:
        // "vava" gives only vb "bava", since it has no b, so a name containing "baba" does not
        // match.
        if(strText.contains("v")){
            vb = strText.replaceFirst("v", "b");
        }
        if(strText.contains("b")){
            bv = strText.replaceFirst("b", "v");
        }
        if(strText.contains("j")){
            jg = strText.replaceFirst("j", "g");
        }
        if(strText.contains("g")){
            gj = strText.replaceFirst("g", "j");
        }
        // Holds the numbers to show. Both branches pass it to buildBradarexGroups. On the text
        // path it fills in ascending order because entries are scanned by position.
        ArrayList<Integer> numbers = new ArrayList<>();
        try {
            // A query that parses as an int shows only that number. "7", "007" and "+7" all give
            // entry 7. Values outside 1 to 100, such as "0" or "-3", give an empty list because
            // buildBradarexGroups drops them.
            int number = Integer.parseInt(strText);
            numbers.add(number);
            BradarexItem[] ci = fragment.buildBradarexGroups(numbers);
            // Only the on-screen adapter is replaced. The adapter field still holds all 100
            // entries for the next query.
            fragment.recyclerView.setAdapter(new BradarexAdapter(ci));
        } catch (NumberFormatException nfe) {
            // counter is increased before the names are checked, so the first entry counts as 1.
            // It matches the entry's number only while the adapter keeps the order built in
            // onViewCreated.
            int counter = 0;
            for (BradarexItem bradarexItem : fragment.adapter.items) {
                counter++;
                // An empty query matches every entry that has at least one name, because every
                // string contains the empty string. All its variants are null, so only b decides.
                for (String key : bradarexItem.names) {
                    // Reassigning the loop variable changes only the local copy. The names array
                    // itself keeps its original case.
                    key = key.toLowerCase();
                    // b tests the query unchanged. The other flags each test one variant: bot,
                    // boi, boe, boa and bou the accented forms; c sc, d cs, e zs, z vb, i bv, s
                    // sz, b1 cz, x zc, g gj, and j jg.
                    boolean b = key.contains(strText);
                    boolean bot = false;
                    boolean boi = false;
                    boolean boe = false;
                    boolean boa = false;
                    boolean bou = false;
                    boolean c = false;
                    boolean d = false;
                    boolean e = false;
                    boolean z = false;
                    boolean i = false;
                    boolean s = false;
                    boolean b1 = false;
                    boolean x = false;
                    boolean g = false;
                    boolean j = false;
                    if (acudot != null) {
                        bot = key.contains(acudot);
                    }
                    if (acudoi != null) {
                        boi = key.contains(acudoi);
                    }
                    if (acudoe != null) {
                        boe = key.contains(acudoe);
                    }
                    if (acudoa != null) {
                        boa = key.contains(acudoa);
                    }
                    if (acudou != null) {
                        bou = key.contains(acudou);
                    }
                    if (sc != null) {
                        c = key.contains(sc);
                    }
                    if (cs != null) {
                        d = key.contains(cs);
                    }
                    if (zs != null) {
                        e = key.contains(zs);
                    }
                    if (vb != null) {
                        z = key.contains(vb);
                    }
                    if (bv != null) {
                        i = key.contains(bv);
                    }
                    if (sz != null) {
                        s = key.contains(sz);
                    }
                    if (cz != null) {
                        b1 = key.contains(cz);
                    }
                    if (zc != null) {
                        x = key.contains(zc);
                    }
                    if (gj != null) {
                        g = key.contains(gj);
                    }
                    if (jg != null) {
                        j = key.contains(jg);
                    }
                    // A hit from any single name adds the entry's number, and break leaves the
                    // names loop, so a second matching name cannot add it twice. Example: for
                    // "casa", a name containing "caza" sets s and adds that entry.
                    if (b || bot || boi || boe || boa || bou || c || d || e || z || i || s || b1 || x || j || g) {
                        numbers.add(counter);
                        break;
                    }
                }
            }
            // If nothing matched, numbers is empty, buildBradarexGroups returns an empty array,
            // and the list shows no entries.
            BradarexItem[] ci = fragment.buildBradarexGroups(numbers);
            fragment.recyclerView.setAdapter(new BradarexAdapter(ci));
        }
    }

    /**
     * Turns each number into a new entry built from string array a<n>. Input order is kept, and a
     * repeated number gives a repeated entry; numbers outside 1 to 100 add nothing. Each
     * comparison unboxes the Integer against an int literal, so values are compared. It reads
     * resources, so the fragment must be attached to a context when it runs.
     */
    public final BradarexItem[] buildBradarexGroups(ArrayList<Integer> numbers) {
        ArrayList<BradarexItem> bradarexNumber = new ArrayList<>();
        // Each pass tests all 100 values even after a hit. Since at most one can be equal, a
        // number adds at most one entry.
        for(int i = 0; i < numbers.size(); i++){
            // Example: numbers [7, 0, 7] gives two entries, each built from a7 with number 7, and
            // nothing for 0.
            if(numbers.get(i) == 1) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a1), numbers.get(i)));
            }
            if(numbers.get(i) == 2) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a2), numbers.get(i)));
            }
            if(numbers.get(i) == 3) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a3), numbers.get(i)));
            }
            if(numbers.get(i) == 4) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a4), numbers.get(i)));
            }
            if(numbers.get(i) == 5) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a5), numbers.get(i)));
            }
            if(numbers.get(i) == 6) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a6), numbers.get(i)));
            }
            if(numbers.get(i) == 7) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a7), numbers.get(i)));
            }
            if(numbers.get(i) == 8) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a8), numbers.get(i)));
            }
            if(numbers.get(i) == 9) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a9), numbers.get(i)));
            }
            if(numbers.get(i) == 10) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a10), numbers.get(i)));
            }
            if(numbers.get(i) == 11) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a11), numbers.get(i)));
            }
            if(numbers.get(i) == 12) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a12), numbers.get(i)));
            }
            if(numbers.get(i) == 13) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a13), numbers.get(i)));
            }
            if(numbers.get(i) == 14) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a14), numbers.get(i)));
            }
            if(numbers.get(i) == 15) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a15), numbers.get(i)));
            }
            if(numbers.get(i) == 16) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a16), numbers.get(i)));
            }
            if(numbers.get(i) == 17) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a17), numbers.get(i)));
            }
            if(numbers.get(i) == 18) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a18), numbers.get(i)));
            }
            if(numbers.get(i) == 19) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a19), numbers.get(i)));
            }
            if(numbers.get(i) == 20) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a20), numbers.get(i)));
            }
            if(numbers.get(i) == 21) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a21), numbers.get(i)));
            }
            if(numbers.get(i) == 22) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a22), numbers.get(i)));
            }
            if(numbers.get(i) == 23) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a23), numbers.get(i)));
            }
            if(numbers.get(i) == 24) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a24), numbers.get(i)));
            }
            if(numbers.get(i) == 25) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a25), numbers.get(i)));
            }
            if(numbers.get(i) == 26) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a26), numbers.get(i)));
            }
            if(numbers.get(i) == 27) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a27), numbers.get(i)));
            }
            if(numbers.get(i) == 28) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a28), numbers.get(i)));
            }
            if(numbers.get(i) == 29) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a29), numbers.get(i)));
            }
            if(numbers.get(i) == 30) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a30), numbers.get(i)));
            }
            if(numbers.get(i) == 31) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a31), numbers.get(i)));
            }
            if(numbers.get(i) == 32) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a32), numbers.get(i)));
            }
            if(numbers.get(i) == 33) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a33), numbers.get(i)));
            }
            if(numbers.get(i) == 34) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a34), numbers.get(i)));
            }
            if(numbers.get(i) == 35) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a35), numbers.get(i)));
            }
            if(numbers.get(i) == 36) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a36), numbers.get(i)));
            }
            if(numbers.get(i) == 37) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a37), numbers.get(i)));
            }
            if(numbers.get(i) == 38) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a38), numbers.get(i)));
            }
            if(numbers.get(i) == 39) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a39), numbers.get(i)));
            }
            if(numbers.get(i) == 40) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a40), numbers.get(i)));
            }
            if(numbers.get(i) == 41) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a41), numbers.get(i)));
            }
            if(numbers.get(i) == 42) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a42), numbers.get(i)));
            }
            if(numbers.get(i) == 43) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a43), numbers.get(i)));
            }
            if(numbers.get(i) == 44) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a44), numbers.get(i)));
            }
            if(numbers.get(i) == 45) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a45), numbers.get(i)));
            }
            if(numbers.get(i) == 46) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a46), numbers.get(i)));
            }
            if(numbers.get(i) == 47) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a47), numbers.get(i)));
            }
            if(numbers.get(i) == 48) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a48), numbers.get(i)));
            }
            if(numbers.get(i) == 49) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a49), numbers.get(i)));
            }
            if(numbers.get(i) == 50) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a50), numbers.get(i)));
            }
            if(numbers.get(i) == 51) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a51), numbers.get(i)));
            }
            if(numbers.get(i) == 52) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a52), numbers.get(i)));
            }
            if(numbers.get(i) == 53) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a53), numbers.get(i)));
            }
            if(numbers.get(i) == 54) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a54), numbers.get(i)));
            }
            if(numbers.get(i) == 55) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a55), numbers.get(i)));
            }
            if(numbers.get(i) == 56) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a56), numbers.get(i)));
            }
            if(numbers.get(i) == 57) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a57), numbers.get(i)));
            }
            if(numbers.get(i) == 58) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a58), numbers.get(i)));
            }
            if(numbers.get(i) == 59) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a59), numbers.get(i)));
            }
            if(numbers.get(i) == 60) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a60), numbers.get(i)));
            }
            if(numbers.get(i) == 61) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a61), numbers.get(i)));
            }
            if(numbers.get(i) == 62) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a62), numbers.get(i)));
            }
            if(numbers.get(i) == 63) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a63), numbers.get(i)));
            }
            if(numbers.get(i) == 64) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a64), numbers.get(i)));
            }
            if(numbers.get(i) == 65) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a65), numbers.get(i)));
            }
            if(numbers.get(i) == 66) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a66), numbers.get(i)));
            }
            if(numbers.get(i) == 67) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a67), numbers.get(i)));
            }
            if(numbers.get(i) == 68) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a68), numbers.get(i)));
            }
            if(numbers.get(i) == 69) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a69), numbers.get(i)));
            }
            if(numbers.get(i) == 70) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a70), numbers.get(i)));
            }
            if(numbers.get(i) == 71) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a71), numbers.get(i)));
            }
            if(numbers.get(i) == 72) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a72), numbers.get(i)));
            }
            if(numbers.get(i) == 73) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a73), numbers.get(i)));
            }
            if(numbers.get(i) == 74) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a74), numbers.get(i)));
            }
            if(numbers.get(i) == 75) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a75), numbers.get(i)));
            }
            if(numbers.get(i) == 76) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a76), numbers.get(i)));
            }
            if(numbers.get(i) == 77) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a77), numbers.get(i)));
            }
            if(numbers.get(i) == 78) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a78), numbers.get(i)));
            }
            if(numbers.get(i) == 79) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a79), numbers.get(i)));
            }
            if(numbers.get(i) == 80) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a80), numbers.get(i)));
            }
            if(numbers.get(i) == 81) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a81), numbers.get(i)));
            }
            if(numbers.get(i) == 82) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a82), numbers.get(i)));
            }
            if(numbers.get(i) == 83) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a83), numbers.get(i)));
            }
            if(numbers.get(i) == 84) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a84), numbers.get(i)));
            }
            if(numbers.get(i) == 85) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a85), numbers.get(i)));
            }
            if(numbers.get(i) == 86) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a86), numbers.get(i)));
            }
            if(numbers.get(i) == 87) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a87), numbers.get(i)));
            }
            if(numbers.get(i) == 88) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a88), numbers.get(i)));
            }
            if(numbers.get(i) == 89) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a89), numbers.get(i)));
            }
            if(numbers.get(i) == 90) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a90), numbers.get(i)));
            }
            if(numbers.get(i) == 91) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a91), numbers.get(i)));
            }
            if(numbers.get(i) == 92) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a92), numbers.get(i)));
            }
            if(numbers.get(i) == 93) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a93), numbers.get(i)));
            }
            if(numbers.get(i) == 94) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a94), numbers.get(i)));
            }
            if(numbers.get(i) == 95) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a95), numbers.get(i)));
            }
            if(numbers.get(i) == 96) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a96), numbers.get(i)));
            }
            if(numbers.get(i) == 97) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a97), numbers.get(i)));
            }
            if(numbers.get(i) == 98) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a98), numbers.get(i)));
            }
            if(numbers.get(i) == 99) {
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a99), numbers.get(i)));
            }
            if(numbers.get(i) == 100) {
                // 100 is the highest number that maps to an entry. Anything larger, like anything
                // below 1, skips every branch and is dropped.
                bradarexNumber.add(new BradarexItem(getResources().getStringArray(R.array.a100), numbers.get(i)));
            }
        }
        // The array is sized to the list, so toArray fills it in place and returns that same
        // array. An empty list gives a zero-length array.
        BradarexItem[] ci = new BradarexItem[bradarexNumber.size()];
        ci = bradarexNumber.toArray(ci);
        return ci;
    }


    /**
     * The language is applied first. The inflate below and the string arrays read in onViewCreated
     * both go through this fragment's resources, and those resources only use the chosen language
     * after updateConfiguration has run.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Without an activity or application context the language step is skipped. Inflation still
        // goes ahead with whatever configuration the resources already have.
        if(getActivity() != null && getActivity().getApplicationContext() != null){
            SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

            // The device language only picks the fallback, and a stored languagePreference value
            // always takes priority. Example: device "it" with nothing stored gives "it", device
            // "fr" gives "en", and a stored "es" gives "es" on any device.
            final String defaultLocale = Locale.getDefault().getLanguage();
            String languagePreference = switch (defaultLocale) {
                case "es" -> sharedPreference.getString("languagePreference", "es");
                case "it" -> sharedPreference.getString("languagePreference", "it");
                default -> sharedPreference.getString("languagePreference", "en");
            };

            // Locale.setDefault changes the default for the whole process. This includes the
            // locale search uses when it lowercases the query and the names.
            Locale locale = new Locale(languagePreference);
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            // From Android N the configuration takes the locale through setLocale; older versions
            // only expose the public locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && getActivity() != null
                    && getActivity().getApplicationContext() != null) {
                getActivity().getApplicationContext().createConfigurationContext(config);
            }
            // updateConfiguration writes the locale into this fragment's Resources, so string
            // lookups and the inflate that follow resolve in the chosen language.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bradarex, container, false);
        // The root view must be a ConstraintLayout. If it is not, the cast throws
        // ClassCastException before any child lookup.
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId always holds the view about to be looked up, so when a lookup fails it names
        // the missing view. Example: with the field present but its layout absent, missingId is
        // searchBradarexLayout at the throw.
        int missingId = R.id.searchBradarex;
        TextInputEditText input = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.searchBradarex);
        if (input != null) {
            missingId = R.id.searchBradarexLayout;
            // The TextInputLayout is only checked for presence and is not kept. The binding gets
            // the root layout, the field and the list.
            if ((TextInputLayout) ViewFinder.findChildViewById(view, R.id.searchBradarexLayout) != null) {
                missingId = R.id.recyclerView;
                RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                if (list != null) {
                    // Setting binding here, before onViewCreated runs, is what allows
                    // onViewCreated to connect the list to its adapter.
                    this.binding = new FragmentCharadaBinding(layout, input, list, 5);
                    // The watcher is attached only after binding is set and receives this
                    // fragment. The search listener is therefore added only when all required
                    // views exist.
                    input.addTextChangedListener(new TextChangeWatcher(this, 0));
                    // The returned root is the same view that was inflated and cast above, now
                    // held by the binding.
                    return this.binding.root;
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form. The thrown exception
        // carries that name and stops view creation.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
