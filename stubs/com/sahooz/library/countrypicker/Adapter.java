// Stand-in for the sahooz country picker's Adapter: the countries of the app's
// assets/countries.json ({"countries":[{"name","nativeName","code","dialCode"}]}) as rows
// "name +dialCode"; a tap hands the country to c, whose a is the screen the list belongs to.
package com.sahooz.library.countrypicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
    public final List<JSONObject> countries;
    public OnPick c;

    public Adapter(List<JSONObject> countries) {
        this.countries = countries;
    }

    /** The countries of assets/countries.json, in file order. */
    public static List<JSONObject> countries(Context context) {
        List<JSONObject> list = new ArrayList<>();
        try (InputStream in = context.getAssets().open("countries.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(bytes.toString("UTF-8")).getJSONArray("countries");
            for (int k = 0; k < array.length(); k++) {
                list.add(array.getJSONObject(k));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read assets/countries.json", e);
        }
        return list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JSONObject country = countries.get(position);
        ((TextView) holder.itemView).setText(country.optString("name") + " +" + country.optString("dialCode"));
        holder.itemView.setOnClickListener(v -> {
            if (c != null) {
                c.onPick(country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView row) {
            super(row);
        }
    }

    /** Hears the picked country; a is the screen that owns the list. */
    public abstract static class OnPick {
        public final Object a;

        public OnPick(Object owner) {
            a = owner;
        }

        public abstract void onPick(JSONObject country);
    }
}
