/*
 * Abstract AppCompat activity that concrete search screens implement, exposing alert display, a
 * controller accessor returning an IntentHandler, and get, set and clear operations on the search
 * text.
 */
package ru.yandex.searchlib.lamesearch;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.IntentHandler;

public abstract class BaseSearchActivity extends AppCompatActivity {

    public abstract void displayAlert(AlertDialog dialog);

    public abstract IntentHandler getSearchController();

    public abstract String getSearchText();
    public abstract void setSearchText(String text);

    public abstract void clearSearch();

}
