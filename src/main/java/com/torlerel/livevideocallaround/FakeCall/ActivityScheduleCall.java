/*
 * Lists the saved contacts from DatabaseHandler and opens the scheduling screen for a tapped row.
 * onCreate reads every row and shows either the list or the not-found text with the add control.
 * It also wires the clicks. onResume reads all rows again and sets a fresh adapter each time the
 * screen comes back, so changes made on other screens appear. A tap stores the row index in the
 * static position and passes the row's name, number, image path, video path and index to
 * ActivitySet_Schedule as extras.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.FakeCall.Adapter.AdapterList;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;

import java.util.ArrayList;
import java.util.List;

public class ActivityScheduleCall extends Activity {

    SQLiteDatabase sqLiteDatabase;
    Context context;
    DatabaseHandler databaseHandler;
    ArrayList<RowItems> rowItemsArrayList;
    LinearLayout addccll;
    private EditText nameEdit, phoneEdit;
    ListView listView1;
    ImageView back;
    TextView txtNoFound;
    /**
     * Index of the last tapped row, kept static so it outlives this instance; the same value also
     * travels as the "position" extra.
     */
    public static int position = 0;
    FrameLayout MainContainer;
    Intent intent;
    Activity activity;
    ImageView img_square;
    ConnectionDetector connectionDetector;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs straight after onCreate, so the adapter set there is replaced by this
        // one on first launch.
        rowItemsArrayList = new ArrayList<>();
        rowItemsArrayList.clear();
        // loadAll returns a new list holding every table row, in the order the cursor yields them.
        List<RowItems> rowItems = databaseHandler.loadAll();

        for (RowItems rowItem : rowItems) {
            rowItemsArrayList.add(rowItem);
        }
        listView1.setAdapter(new AdapterList(ActivityScheduleCall.this, rowItemsArrayList));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_call);
        connectionDetector = new ConnectionDetector(this);
        activity = ActivityScheduleCall.this;
        context = ActivityScheduleCall.this;

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        img_square = findViewById(R.id.img_square);
        MainContainer = findViewById(R.id.MainContainer);
        AllBannerAds.Small_Banner(this, MainContainer, img_square);

        listView1 = findViewById(R.id.listView1);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        addccll = findViewById(R.id.addccll);
        back = findViewById(R.id.back);
        txtNoFound = findViewById(R.id.txtNoFound);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The constructor opens FakeCallDB, creating the table on the first run.
        databaseHandler = new DatabaseHandler(this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        rowItemsArrayList = new ArrayList<>();
        List<RowItems> rowItems = databaseHandler.loadAll();

        for (RowItems rowItem : rowItems) {
            rowItemsArrayList.add(rowItem);
        }

        // With no rows, the list is hidden and only the message and the add control show.
        // Otherwise the list replaces both.
        if (rowItemsArrayList.size() == 0) {
            txtNoFound.setVisibility(View.VISIBLE);
            addccll.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);
        } else {
            txtNoFound.setVisibility(View.GONE);
            addccll.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);
            listView1.setAdapter(new AdapterList(ActivityScheduleCall.this, rowItemsArrayList));
        }

        addccll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityScheduleCall.this, ActivityAdd_Person.class);
                startActivity(intent);
                // Finishing here keeps this screen off the back stack beneath the add screen.
                finish();
            }
        });

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception from reading the row or starting the activity is caught and shown
                // as a toast instead of ending the app.
                try {
                    ActivityScheduleCall.position = position;

                    Intent intent = new Intent(ActivityScheduleCall.this, ActivitySet_Schedule.class);
                    // The keys DatabaseHandler.name and DatabaseHandler.number hold "name" and
                    // "number". The target screen reads the values back with the same constants.
                    intent.putExtra(DatabaseHandler.name, rowItemsArrayList.get(position).getName());
                    intent.putExtra(DatabaseHandler.number, rowItemsArrayList.get(position).getNumber());
                    intent.putExtra("path", rowItemsArrayList.get(position).getPath());
                    intent.putExtra("videoPath", rowItemsArrayList.get(position).getVideoPath());
                    // The index is sent as an extra as well as kept in the static field, so the
                    // next screen can pass it on to the alarm.
                    intent.putExtra("position", position);
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

}
