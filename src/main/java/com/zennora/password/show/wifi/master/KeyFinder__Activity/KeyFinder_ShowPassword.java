/*
 * Lists saved Wi-Fi passwords read from the show_password table. Each onStart runs a new
 * PasswordLoadTask: onPreExecute makes a fresh list on the main thread, and doInBackground reads
 * every row into it on a worker thread. onPostExecute then shows the RecyclerView with a new
 * SavedPasswordAdapter, or the empty view when no rows were found. The go_to_list row opens
 * KeyFinder_WifiListKeyFinder, back returns to the main menu, and onDestroy cancels the latest
 * task.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.show.wifi.master.R;

import app.wifi.ui.SavedPasswordAdapter;

import base.BaseActivity;

import database.PasswordDbHelper;

import models.PasswordBean;

import java.util.ArrayList;

public class KeyFinder_ShowPassword extends BaseActivity {
    public Context context;
    public PasswordDbHelper databaseHelper;
    public RecyclerView passwordList;
    public LinearLayout emptyView;
    public ConstraintLayout goToListLayout;
    /**
     * Shared with the running task, which assigns it in onPreExecute; the adapter is built from it
     * in onPostExecute.
     */
    public ArrayList<PasswordBean> passwords;
    public SavedPasswordAdapter adapter;
    /**
     * The most recent load, replaced in each onStart; onDestroy cancels this one.
     */
    public PasswordLoadTask passwordLoadTask;
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, KeyFinder_KeyFinder_Main.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_password);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

        context = this;
        databaseHelper = new PasswordDbHelper(context);

        // Visibility of passwordList and emptyView is switched by onPostExecute after each load.
        passwordList = (RecyclerView)findViewById(R.id.show_password);
        goToListLayout = (ConstraintLayout) findViewById(R.id.go_to_list);
        emptyView = (LinearLayout)findViewById(R.id.empty_data);
        passwordList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        passwordList.setLayoutManager(linearLayoutManager);

        // Opens the Wi-Fi list without finishing this screen, so coming back calls onStart again
        // and reloads the passwords.
        goToListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeyFinder_ShowPassword.this, KeyFinder_WifiListKeyFinder.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the worker if it is still running; a cancelled task skips
        // onPostExecute, so the views are not touched after destruction.
        passwordLoadTask.cancel(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new task each time, because an AsyncTask instance can be executed only once.
        passwordLoadTask = new PasswordLoadTask();
        passwordLoadTask.execute();
    }

    public class PasswordLoadTask extends AsyncTask<Void, Integer, String>
    {
        public String logTag = KeyFinder_ShowPassword.PasswordLoadTask.class.getSimpleName();
        public ArrayList<PasswordBean> rows;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The list is replaced on the main thread before each load, and each task fills its own
            // list, so rows are never appended to an earlier or a later load.
            passwords = rows = new ArrayList<>();
            Log.d(logTag + " PreExceute", "On pre Exceute......");
        }

        @Override
        public String doInBackground(Void... params) {
            Log.d(logTag + " DoINBackGround", "On doInBackground...");

            // Reads every row of the table in query order; columns 1 to 4 go into each
            // PasswordBean, and column 0 is not read.
            Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("SELECT * FROM show_password", null);
            while (cursor.moveToNext()){
                // rows and passwords point to the same list, so the main thread sees these rows in
                // onPostExecute.
                rows.add(new PasswordBean(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
            cursor.close();
            Log.d("ABC", String.valueOf(passwords.size()));

            return "You are at PostExecute";
        }



        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate();
            Log.d(logTag + " onProgressUpdate", "You are in progress update ... " + values[0]);
        }


        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("ABC", String.valueOf(passwords.size()));
            // An empty table leaves the list empty and shows emptyView instead of the
            // RecyclerView.
            if (passwords.size() > 0) {
                passwordList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // A new adapter is built from this load's list on each run, replacing the one from
                // the previous load.
                adapter = new SavedPasswordAdapter(context, passwords);
                adapter.notifyDataSetChanged();
                passwordList.setAdapter(adapter);
            } else {
                passwordList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            Log.d(logTag + " onPostExecute", "" + result);

        }
    }
}
