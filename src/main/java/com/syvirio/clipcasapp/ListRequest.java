/*
 * Wraps the one POST shape shared by the list screens. The endpoint name becomes the script path,
 * and the body carries the fixed API field and the stored user id. A parsed JSON array is handed
 * to the caller's Rows callback on the main thread, where Volley delivers responses.
 */
package com.syvirio.clipcasapp;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.syvirio.clipcasapp.tools.CallBacks;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/** Posts the signed-in user's id to a list endpoint and hands the rows it answers to the screen. */
class ListRequest {

    /**
     * Lets the callback use the throwing org.json getters directly; any JSONException it raises is
     * caught in load, printed and otherwise dropped.
     */
    interface Rows {
        void show(JSONArray rows) throws JSONException;
    }

    static void load(Activity activity, String endpoint, Rows rows) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/winshop/winshop/" + endpoint + ".php",
                response -> {
                    try {
                        rows.show(new JSONArray(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(activity.getApplicationContext(), "error", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("android_api", "55555");
                // A user who has not signed in sends an empty id, since CallBacks.get_userId falls
                // back to an empty string.
                params.put("android_id", CallBacks.get_userId(activity));
                return params;
            }
        };
        CallBacks.get_RequestQueue(activity).add(stringRequest);
    }
}
