package com.cloud.fastpe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Home screen after a login (MainActivity's PIN login and LoginActivity's password login open it).
 * For now only the themed frame; its tiles, slider and balances belong to the dashboard screens.
 */
public class DashboardActivity extends AppCompatActivity {
    public final DashboardActivity self = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppSettings settings = new ViewModelProvider(this).get(ReportViewModel2.class).loadTransactions().get(0);
            setTheme(getResources().getIdentifier("@style/Theme." + settings.themesName, null, getPackageName()));
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
    }
}
