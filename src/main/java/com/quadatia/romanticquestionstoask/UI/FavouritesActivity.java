/*
 * Shows every saved favourite in a vertical RecyclerView built in code, with no layout file. The
 * favourites are read from the database once, when the screen is created.
 */
package com.quadatia.romanticquestionstoask.UI;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.romanticquestionstoask.Adapter.FavRecyclerAdapter;
import com.quadatia.romanticquestionstoask.Data.DBManager;

/**
 * Every saved favourite, with share, copy and delete per row.
 */
public class FavouritesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Opens the database on each creation and gives the adapter this activity and the fetched
        // rows in id order.
        recyclerView.setAdapter(new FavRecyclerAdapter(this, new DBManager(this).open().fetch()));
        setContentView(recyclerView);
    }
}
