/*
 * One shared lifecycle observer that, each time its owner resumes, creates a receiver for the
 * connectivity-change broadcast and registers it, then unregisters it when the owner pauses.
 * Activities register on themselves and fragments on their host activity; other owners are
 * ignored.
 */
package com.velnovan.nf.datautil.architecture.data.manager;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;

/**
 * Registers a connectivity receiver while the lifecycle owner is resumed.
 */
public class NetworkStateManager implements DefaultLifecycleObserver {
    private static final NetworkStateManager instance = new NetworkStateManager();
    /**
     * Replaced on every resume, so onPause must follow a matching onResume: it unregisters
     * whatever instance this field holds, and the field is shared by every owner observed.
     */
    private NetworkStateReceive receiver;
    public final UnPeekLiveData<NetState> netState = new UnPeekLiveData<>();

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return instance;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if(owner instanceof AppCompatActivity){
            ((AppCompatActivity)owner).unregisterReceiver(receiver);
        }else if(owner instanceof Fragment){
            ((Fragment)owner).getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        receiver = new NetworkStateReceive();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if(owner instanceof AppCompatActivity){
            ((AppCompatActivity)owner).registerReceiver(receiver, filter);
        }else if(owner instanceof Fragment){
            ((Fragment)owner).getActivity().registerReceiver(receiver, filter);
        }
    }
}
