/*
 * Lists the fake-call contacts stored through DatabaseHandler and lets the user start one.
 * onCreate shows ads and loads every row with loadAll into rowItemsArrayList. It shows either the
 * list or, when there are no rows, a not-found message with an add button that opens
 * ActivityAdd_Person. Tapping a row stores its index in the static position and passes that row's
 * name, number, image path, video path and index to ActivitySeconds. onResume reloads the rows and
 * swaps in a new adapter, so changes made on other screens appear on return.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlerel.livevideocallaround.AdsFlowWise.AllBannerAds;
import com.torlerel.livevideocallaround.AdsFlowWise.AllIntertitial;
import com.torlerel.livevideocallaround.FakeCall.Adapter.AdapterList;
import com.torlerel.livevideocallaround.R;
import com.torlerel.livevideocallaround.utills.ConnectionDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class  ActivityInstantCall extends AppCompatActivity {
    ImageView back;
    Activity activity;
    Context context;
    DatabaseHandler databaseHandler;
    ArrayList<RowItems> rowItemsArrayList;
    ConnectionDetector connectionDetector;
    SQLiteDatabase sqLiteDatabase;
    /**
     * Static, so it is shared by all instances of this class; it is set to the tapped row index
     * before ActivitySeconds starts.
     */
    public static int position;
    FrameLayout MainContainer;
    ImageView img_square;
    ListView listView1;
    LinearLayout addccll;
    TextView txtNoFound;
    private EditText nameEdit,phoneEdit;
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_call);

        connectionDetector=new ConnectionDetector(this);
        activity = this;
        context = this;

        // An interstitial is loaded and shown each time this screen is created, before the views
        // are wired.
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        ImageView squareView=findViewById(R.id.img_square);
        AllBannerAds.Small_Banner(this,findViewById(R.id.MainContainer),squareView);
        listView1 = findViewById(R.id.listView1);
        addccll=findViewById(R.id.addccll);
        nameEdit=findViewById(R.id.nameEdit);
        phoneEdit=findViewById(R.id.phoneEdit);
        back = findViewById(R.id.back);
        txtNoFound = findViewById(R.id.txtNoFound);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        databaseHandler = new DatabaseHandler(this);

        //opening database
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        rowItemsArrayList = new ArrayList<RowItems>();

        //we get rows from the table by getting them from the arrayList
        List<RowItems> rowItemsArrayList1 = databaseHandler.loadAll();
        Iterator<RowItems> iterator = rowItemsArrayList1.iterator();

        // Used only to build the per-row log line.
        String data = "";

        //we log each row and collect it for the adapter
        while (iterator.hasNext()) {
            RowItems next = iterator.next();
            String name = next.getName();
            String path = next.getPath();
            String number = next.getNumber();
            String vid = next.getVideoPath();

            data = " Name: " + name + ",Image: " + path + ",Number: " + number +
                    " ,Video: " + vid;

            Log.e("dsdsdsdd", "wwwwwwwwwwwwww" + data);

            Log.d("Result: ", data);
            rowItemsArrayList.add(next);

        }

        // An empty table hides the list and shows the not-found text and the add button instead.
        if (rowItemsArrayList.size() == 0) {
            txtNoFound.setVisibility(View.VISIBLE);
            addccll.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);

        } else {
            txtNoFound.setVisibility(View.GONE);

            addccll.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);

            listView1.setAdapter(new AdapterList(ActivityInstantCall.this, rowItemsArrayList));

        }
        // finish after starting ActivityAdd_Person means this screen is not resumed when the add
        // screen closes; a new one must be opened.
        addccll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityInstantCall.this, ActivityAdd_Person.class);
                startActivity(intent);
                finish();
            }
        });


        // The handler reads rowItemsArrayList when the click happens, so after onResume replaces
        // the field it indexes the same list the current adapter shows.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ActivityInstantCall.position = position;

                    Intent intent = new Intent(ActivityInstantCall.this, ActivitySeconds.class);
                    intent.putExtra(DatabaseHandler.name, rowItemsArrayList.get(position).getName());
                    intent.putExtra(DatabaseHandler.number, rowItemsArrayList.get(position).getNumber());

                    Log.e("sk111", "onItemClick: " + rowItemsArrayList.get(position).getPath());

                    // The image path and video path are both passed on for ActivitySeconds to use.
                    intent.putExtra("path", rowItemsArrayList.get(position).getPath());
                    intent.putExtra("videoPath", rowItemsArrayList.get(position).getVideoPath());

                    intent.putExtra("position", position);

                    startActivity(intent);
                }

                catch (Exception e){
                    // Any exception while reading the row or starting ActivitySeconds shows this
                    // long toast instead of crashing.
                    Toast.makeText(ActivityInstantCall.this.getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();

                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so on first start the rows are read from the
        // database twice.
        rowItemsArrayList = new ArrayList<RowItems>();
        rowItemsArrayList.clear();

        List<RowItems> rowItemsArrayList1 = databaseHandler.loadAll();
        Iterator<RowItems> iterator = rowItemsArrayList1.iterator();
        while (iterator.hasNext()) {
            rowItemsArrayList.add(iterator.next());
        }

        // A new adapter is built over the fresh list rather than refreshing the old one.
        listView1.setAdapter(new AdapterList(ActivityInstantCall.this, rowItemsArrayList));

    }

}
