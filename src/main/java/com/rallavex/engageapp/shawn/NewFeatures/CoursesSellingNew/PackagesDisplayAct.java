/*
 * Store screen that asks the backend for the stored institution's packages, parses the body into
 * coursesObj and then places NewSellingHomeFrag, which reads coursesObj. The home tab is shown
 * after success, bad JSON and network failure alike.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.os.Bundle;

import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Fragments.NewSellingHomeFrag;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The course store. It fetches the institution's packages into coursesObj, then shows the home
 * tab. A failed call or a body that is not JSON leaves coursesObj empty.
 */
public class PackagesDisplayAct extends BaseAct {

    public JSONObject coursesObj = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored institution, the query sends institution_id 0.
        apiService.getPackages(sharedPrefs.getInstitutionId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-success reply has a null body, and the resulting NullPointerException
                    // lands in the same catch.
                    coursesObj = new JSONObject(response.body().string());
                } catch (Exception e) {
                    coursesObj = new JSONObject();
                }
                showHome();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showHome();
            }
        });
    }

    private void showHome() {
        // The reply can arrive after the activity's state was saved, where a plain commit would
        // throw, hence commitAllowingStateLoss.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new NewSellingHomeFrag())
                .commitAllowingStateLoss();
    }
}
