package ru.yandex.metro;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ru.yandex.metro.models.Scheme;

/**
 * The older version's activity base that L10nDict asks for the shown scheme's language: the
 * activity created last, until it is destroyed. Nothing in this tree extends it yet.
 */
public abstract class ApplicationActivity extends AppCompatActivity {

    @Nullable
    private static ApplicationActivity instance;

    @Nullable
    public static ApplicationActivity getInstance() {
        return instance;
    }

    /** The scheme this activity shows, or null before one is loaded. */
    @Nullable
    public abstract Scheme getCurrentScheme();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
