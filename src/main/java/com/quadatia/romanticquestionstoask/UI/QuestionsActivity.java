/*
 * Lists the questions of the category whose index comes in the intent, and saves a tapped question
 * as a new favourite. It reloads all of categories.json through MainActivity.loadCategories and
 * takes one element. One open DBManager serves every tap, and the list is a ListView built in
 * code.
 */
package com.quadatia.romanticquestionstoask.UI;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.quadatia.romanticquestionstoask.Data.DBManager;
import com.quadatia.romanticquestionstoask.Data.HomePoJo;

import java.util.List;

/**
 * The questions of one category; tapping a question saves it to favourites.
 */
public class QuestionsActivity extends Activity {

    /**
     * The category's position in categories.json.
     */
    public static final String EXTRA_CATEGORY = "category";

    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the index is 0, the first category. An index outside the list throws
        // IndexOutOfBoundsException, and onCreate fails.
        HomePoJo category = MainActivity.loadCategories(this).get(getIntent().getIntExtra(EXTRA_CATEGORY, 0));
        setTitle(category.getCat_name());
        final List<String> questions = category.getQuestions();
        dbManager = new DBManager(this).open();

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, questions));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap inserts a new row, so tapping the same question twice stores it twice
                // under different ids.
                dbManager.insert(questions.get(position));
                Toast.makeText(QuestionsActivity.this, "Added to favourites", Toast.LENGTH_SHORT).show();
            }
        });
        setContentView(listView);
    }
}
