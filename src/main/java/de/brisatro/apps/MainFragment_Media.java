package de.brisatro.apps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Content of the "Media Center" tab. The layout is inflated unattached, because the fragment
 * manager adds the returned view to the container.
 */
public class MainFragment_Media extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){

        view = inflater.inflate(R.layout.fragment_media, container, false);
        return (view);
    }

}
