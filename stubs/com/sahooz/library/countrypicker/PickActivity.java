// Stand-in for the sahooz country picker's PickActivity: lists the app's countries; the picked one
// goes back as the "country" extra, a JSON object {"name", "code" (dial code), "flag" (the
// flag_<iso> drawable or 0), "pinyin", "locale" (iso code)}, with RESULT_OK.
package com.sahooz.library.countrypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class PickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        Adapter adapter = new Adapter(Adapter.countries(this));
        adapter.c = new c_2(this);
        list.setAdapter(adapter);
        setContentView(list);
    }

    /** The pick handler of one PickActivity (this$0). */
    public static final class c_2 extends Adapter.OnPick {
        public final PickActivity this$0;

        c_2(PickActivity activity) {
            super(activity);
            this$0 = activity;
        }

        @Override
        public void onPick(JSONObject country) {
            String iso = country.optString("code");
            JSONObject picked = new JSONObject();
            try {
                picked.put("name", country.optString("name"));
                picked.put("code", Integer.parseInt(country.optString("dialCode", "0")));
                picked.put("flag", this$0.getResources().getIdentifier("flag_" + iso.toLowerCase(Locale.ROOT), "drawable", this$0.getPackageName()));
                // This stub copies the plain name, while the real picker stores the pinyin
                // spelling of the name, which it uses for sorting and search.
                picked.put("pinyin", country.optString("name"));
                picked.put("locale", iso);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            this$0.setResult(RESULT_OK, new Intent().putExtra("country", picked.toString()));
            this$0.finish();
        }
    }
}
