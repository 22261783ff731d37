package com.yandex.promolib.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.yandex.promolib.service.BoundApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's old promo library's service controller (not in the tree): the clients
 * started up with the promo service. The campaigns' download is not rebuilt (an ad service); a
 * client's start-up is answered on the result receiver with its package and no campaign.
 */
public final class ServiceController {
    public static final int RESULT_STARTED = 0;

    private final Context context;
    private final List<BoundApplication> clients = new ArrayList<>();
    private ResultReceiver resultReceiver;

    public ServiceController(Context context) {
        this.context = context;
    }

    public void setResultReceiver(ResultReceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }

    public synchronized void addClient(BoundApplication client) {
        if (client == null) {
            return;
        }
        if (!clients.contains(client)) {
            clients.add(client);
        }
        if (resultReceiver != null) {
            Bundle result = new Bundle();
            result.putString("PACKAGE", client.getPackageName());
            resultReceiver.send(RESULT_STARTED, result);
        }
    }

    public synchronized List<BoundApplication> getClients() {
        return new ArrayList<>(clients);
    }

    public synchronized void shutdown() {
        for (BoundApplication client : clients) {
            client.disconnect();
        }
        clients.clear();
        resultReceiver = null;
    }
}
