/*
 * Builds the home grid from categories.json and routes taps on it. A cell opens QuestionsActivity
 * with the cell's adapter position as the category index, and the favourites button opens
 * FavouritesActivity. QuestionsActivity parses the same asset again through loadCategories, so an
 * index means the same category on both screens only because both read one file in one order.
 */
package com.quadatia.romanticquestionstoask.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quadatia.romanticquestionstoask.Adapter.HomeRecyclerviewAdapter;
import com.quadatia.romanticquestionstoask.Data.HomePoJo;
import com.quadatia.romanticquestionstoask.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen: a two-column grid of the categories, and a button to the favourites.
 */
public class MainActivity extends Activity {

    /**
     * Shared by every grid cell; opens the questions of the category that the tapped cell shows.
     */
    public static View.OnClickListener myOnClickListener;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The adapter hands this listener to each cell it creates, so it is set before the adapter.
        myOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, QuestionsActivity.class);
                // The cell's grid position is the category index: tapping the second cell sends 1,
                // and QuestionsActivity takes element 1. The recyclerView field is read at click
                // time; it is assigned below, before any cell exists.
                intent.putExtra(QuestionsActivity.EXTRA_CATEGORY, recyclerView.getChildAdapterPosition(v));
                startActivity(intent);
            }
        };

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Reading and parsing the asset runs on the main thread during onCreate.
        recyclerView.setAdapter(new HomeRecyclerviewAdapter(this, loadCategories(this)));

        findViewById(R.id.favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FavouritesActivity.class));
            }
        });
    }

    /**
     * The categories, with their questions, from assets/categories.json.
     */
    static List<HomePoJo> loadCategories(Context context) {
        // The asset is read as UTF-8 whatever the device's default charset is, and
        // try-with-resources closes the reader even when parsing throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open("categories.json"), StandardCharsets.UTF_8)) {
            // Arrays.asList wraps the parsed array in a fixed-size list: elements can be read or
            // replaced but not added or removed.
            return Arrays.asList(new Gson().fromJson(reader, HomePoJo[].class));
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so the calling
            // onCreate fails instead of showing an empty grid.
            throw new IllegalStateException("categories.json is missing", e);
        }
    }
}
