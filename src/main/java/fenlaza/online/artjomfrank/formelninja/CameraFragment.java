/*
 * Two taps share state kept in MainActivity. The photo tap creates a fresh JPEG file, stores its
 * content Uri with setURI and starts the camera app to write into it. The save tap later reads
 * that Uri back from MainActivity.newPictureURI. The camera's answer reaches onActivityResult,
 * which enables the save button only for this request code with RESULT_OK, so a cancelled capture
 * leaves the button as it was.
 */
package fenlaza.online.artjomfrank.formelninja;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Adds an own formula: the device camera takes its photo into a new file of the app, then the
 * name and the photo's Uri go to MainActivity.addNewFormula.
 */
public class CameraFragment extends Fragment {

    /**
     * getUriForFile accepts only an authority and folder that the FileProvider is configured for,
     * and throws IllegalArgumentException otherwise.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "fenlaza.online.artjomfrank.formelninja.fileprovider";
    /**
     * Lets onActivityResult tell the camera's answer apart from other results.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    EditText formulaName;
    Button saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        formulaName = view.findViewById(R.id.formula_name_input);
        saveButton = view.findViewById(R.id.save_formula_button);
        view.findViewById(R.id.take_photo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newPictureURI holds the Uri that the last takePhoto passed to setURI, so saving
                // relies on a photo having been taken before.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.addNewFormula(formulaName.getText().toString(), mainActivity.newPictureURI.toString());
            }
        });
        return view;
    }

    private void takePhoto() {
        File photo;
        try {
            File photoDir = new File(getActivity().getFilesDir(), "photos");
            photoDir.mkdirs();
            // createTempFile adds a random part to the name, so each photo gets its own file; if
            // mkdirs failed, the IOException comes from here.
            photo = File.createTempFile("formula_", ".jpg", photoDir);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Foto konnte nicht angelegt werden", Toast.LENGTH_LONG).show();
            return;
        }
        // A content Uri, not a file path, is what another app such as the camera can be granted
        // access to.
        Uri photoUri = FileProvider.getUriForFile(getActivity(), FILE_PROVIDER_AUTHORITY, photo);
        ((MainActivity) getActivity()).setURI(photoUri);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Without this grant the camera app could not write into the app's private file.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Saving is possible once the camera has put a photo into the file.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            saveButton.setEnabled(true);
        }
    }
}
