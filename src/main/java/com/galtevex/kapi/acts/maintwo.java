/*
 * Shows the track list in a vertical RecyclerView whose SongAdapter wraps a fresh list from
 * data_showing.buildTrackList() with this activity. It then makes the banner container visible and
 * asks AdBanner to load the banner tagged "second" into it.
 */
package com.galtevex.kapi.acts;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBanner;
import app.list.SongAdapter;

import com.galtevex.kapi.R;
import com.galtevex.kapi.data_showing;

public class maintwo extends AppCompatActivity  {

    @Override
    public void onBackPressed() {
        // Back is passed to the dispatcher, so any registered callbacks get the event before the
        // default finish.
        getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintwo);
        RecyclerView recyclerView = findViewById(R.id.rec_list);
        SongAdapter adapter = new SongAdapter(data_showing.buildTrackList(),this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        AdBanner adBanner=new AdBanner(this);
        LinearLayout bannerContainer =  findViewById(R.id.adView_second);
        bannerContainer.setVisibility(View.VISIBLE);
         adBanner.loadAd(bannerContainer,"second");
    }



}
