/*
 * Collects a caller's name and number from two text fields, plus a photo and a video chosen
 * through the system gallery, and stores them as one row through DatabaseHandler before closing.
 * Each pick button starts a pick activity under its own request code. onActivityResult then writes
 * the returned content URI string into path or videoPath, and shows a preview only for the photo.
 * Save reads these shared fields at click time, so the two picks may arrive in any order before
 * it.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torlerel.livevideocallaround.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Form for a new caller: name, number, and a photo and a video picked from the gallery, whose
 * addresses are stored as path and videoPath.
 */
public class ActivityAdd_Person extends AppCompatActivity {
    /**
     * The two request codes are how onActivityResult tells a returned photo from a returned video.
     */
    private static final int PICK_PHOTO = 1;
    private static final int PICK_VIDEO = 2;
    EditText nameEdit, phoneEdit;
    CircleImageView photo;
    /**
     * Both stay null until a pick succeeds, and save treats null as not yet picked.
     */
    String path, videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        photo = findViewById(R.id.photo);

        findViewById(R.id.pickPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
            }
        });
        findViewById(R.id.pickVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK_VIDEO);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a field of only spaces count as empty, so "  " is refused just
                // like "".
                String name = nameEdit.getText().toString().trim();
                String number = phoneEdit.getText().toString().trim();
                if (name.isEmpty() || number.isEmpty()) {
                    Toast.makeText(ActivityAdd_Person.this, "Please enter a name and a number", Toast.LENGTH_SHORT).show();
                } else if (path == null || videoPath == null) {
                    // Reached only when both texts pass, so a form missing text and picks shows
                    // the name-and-number message first.
                    Toast.makeText(ActivityAdd_Person.this, "Please pick a photo and a video", Toast.LENGTH_SHORT).show();
                } else {
                    // The activity finishes only after the insert; every refusal leaves it open
                    // with the entries kept.
                    new DatabaseHandler(ActivityAdd_Person.this).insertData(new RowItems(name, number, path, videoPath));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result returns here and keeps any earlier choice.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == PICK_PHOTO) {
            // The URI is kept in its string form, which Glide can load directly for the preview.
            path = data.getData().toString();
            Glide.with(this).load(path).into(photo);
        } else if (requestCode == PICK_VIDEO) {
            videoPath = data.getData().toString();
        }
    }
}
