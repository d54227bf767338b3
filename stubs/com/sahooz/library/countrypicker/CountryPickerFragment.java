// Stand-in for the sahooz country picker's CountryPickerFragment: a dialog listing the app's
// countries that closes when one is picked.
package com.sahooz.library.countrypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

public class CountryPickerFragment extends DialogFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        Adapter adapter = new Adapter(Adapter.countries(requireContext()));
        adapter.c = new Adapter.OnPick(this) {
            @Override
            public void onPick(JSONObject country) {
                // This stub only closes the dialog, while the real fragment first hands the
                // country to the callback it was made with.
                dismiss();
            }
        };
        list.setAdapter(adapter);
        return list;
    }
}
