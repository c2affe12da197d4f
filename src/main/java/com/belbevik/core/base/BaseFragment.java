/*
 * A base fragment that inflates a layout, a plain list by default, binds its views, and then calls
 * initView followed by initViewModel. showList fetches a JSON array from a server path through
 * BaseApi and fills the list with each item's title. Tapping an item that has a url plays it in
 * the activity's floating player.
 */
package com.belbevik.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.view.FloatWindowView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Both hooks run once the view exists, so showList and requireView work inside initView.
        initView();
        initViewModel();
    }

    /** A list, unless the fragment has a layout of its own. */
    protected int getContentViewId() {
        return android.R.layout.list_content;
    }

    protected abstract void initView();

    protected void initViewModel() {
    }

    protected <T extends ViewModel> T getAppScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(BaseApp.getInstance()).get(modelClass);
    }

    protected void showList(String path) {
        // The layout must contain a ListView with the id android.R.id.list, which the default
        // layout provides.
        ListView listView = requireView().findViewById(android.R.id.list);
        MutableLiveData<List<JsonObject>> items = new MutableLiveData<>();
        items.observe(getViewLifecycleOwner(), list -> {
            // A null value means the request failed, and the list keeps whatever it showed before.
            if (list == null) return;
            List<String> titles = new ArrayList<>();
            // Every item needs a title field. Titles keep the server's order, so a list position
            // indexes both titles and list.
            for (JsonObject item : list) titles.add(item.get("title").getAsString());
            listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // Items without a url are still listed but do nothing when tapped.
                if (list.get(position).has("url")) {
                    FloatWindowView.newInstance(requireActivity()).play(titles.get(position), list.get(position).get("url").getAsString());
                }
            });
        });
        // The TypeToken makes BaseApi parse the body as an array of JSON objects, and the null
        // body makes the request a GET.
        BaseApi.call(path, null, new TypeToken<List<JsonObject>>() {
        }.getType(), items);
    }
}
