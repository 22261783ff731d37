/*
 * Combines per-key scores into one weighted total score for an app startup and reports it at most
 * once. The constructor keeps only keys with positive weight, splits out excluded keys, and posts
 * a timeout message to a main-looper handler whose callback is an IndexedCallback bound to this
 * instance. Nothing here removes pending keys or adds scores; those public collections must be
 * updated before reportTotalScore can succeed. reportTotalScore then takes the weighted mean of
 * the stored scores, sends it to the reporter and listener according to the startup type, sets
 * done and cancels the timeout.
 */
package com.yandex.pulse.mvi.score;

import androidx.annotation.Keep;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import callback.HandlerCallback;

import common.TotalScoreListener;

import dispatch.IndexedCallback;

import reporting.ReportingContext;

import startup.StartupState;

public class TotalScoreCalculator {

    public final StartupState startupState;
    public final double scoreMultiplier;
    public final double scoreOffset;

    public final TotalScoreListener listener;

    @Keep
    private final HandlerCallback mHandlerCallback = new IndexedCallback(0, this);

    public final Handler handler = new Handler(Looper.getMainLooper(), (IndexedCallback) mHandlerCallback);
    /**
     * Once true, reportTotalScore returns immediately, so the total score is reported at most
     * once.
     */
    public boolean done;

    public final HashMap<String, Double> weights;
    public final HashSet<String> positiveKeys;
    public final HashSet<String> excludedKeys;
    public final HashMap<String, Double> scores;

    public final HashSet<String> pendingKeys;
    public final HashSet<String> pendingExcludedKeys;

    public TotalScoreCalculator(
            StartupState startupState,
            TotalScoreListener listener,
            Map<String, Double> scoresWeight, Set<String> excludedScores,
            long timeoutMillis, double scoreMultiplier, double scoreOffset) {
        this.startupState = startupState;
        this.scoreMultiplier = scoreMultiplier;
        this.scoreOffset = scoreOffset;
        this.listener = listener;

        weights = new HashMap<>(scoresWeight.size());
        positiveKeys = new HashSet<>(scoresWeight.size());
        // excludedKeys keeps every excluded name, even names with no positive weight, while
        // positiveKeys loses them further down.
        excludedKeys = new HashSet<>(excludedScores);
        for (Map.Entry<String, Double> entry : scoresWeight.entrySet()) {
            String key = entry.getKey();
            // Unboxing means every weight in the map must be non-null, or this line throws
            // NullPointerException.
            double weight = entry.getValue();
            // Zero or negative weights drop the key entirely; with weights {a:2, b:0, c:1} and
            // excluded {c}, weights becomes {a:2, c:1} and positiveKeys becomes {a}.
            if (weight > 0) {
                weights.put(key, weight);
                positiveKeys.add(key);
            }
        }
        positiveKeys.removeAll(excludedScores);

        scores = new HashMap<>(weights.size());
        pendingKeys = new HashSet<>(positiveKeys);
        pendingExcludedKeys = new HashSet<>(excludedKeys);

        // Message what=0 fires after timeoutMillis, and the same what value is removed at the end
        // of reportTotalScore, so a completed report cancels the timeout.
        handler.sendEmptyMessageDelayed(0, timeoutMillis);
    }

    public final void reportTotalScore() {
        if (done) {
            return;
        }

        // Any positive, non-excluded key that is still pending blocks the report.
        boolean nullDataPositiveScores = pendingKeys.size() > 0;
        if (nullDataPositiveScores) {
            return;
        }

        // While excluded keys are still pending, the report also waits until scores has as many
        // entries as weights; once pendingExcludedKeys is empty, missing excluded scores no longer
        // block it.
        boolean nullDataExcludedScores = !pendingExcludedKeys.isEmpty() &&
                scores.size() < weights.size();
        if (nullDataExcludedScores) {
            return;
        }

        double weightedSum = 0;
        double weightsSum = 0;
        for (Map.Entry<String, Double> entry : scores.entrySet()) {
            // scores must hold only keys present in weights, since get returns null for any other
            // key and unboxing it throws.
            double weight = weights.get(entry.getKey());
            if (weight > 0) {
                // Example: weights {a:2, c:1} and scores {a:80, c:50} give weightedSum 210 and
                // weightsSum 3, so the score is 70.
                weightedSum += weight * entry.getValue();
                weightsSum += weight;
            }
        }

        // weightsSum is 0 only when no weighted score was stored; the listener then gets -1 with
        // an empty map for any startup type, before the reporter is called.
        if (weightsSum <= 0) {
            Map<String, Double> scores = Collections.emptyMap();
            listener.onTotalScore(-1, scores);
            // listener.owner must be a ReportingContext or the cast throws; startup types other
            // than warm, cold and hot reach no case, so the reporter is not called, and each case
            // sets the shared startup type to warm afterwards.
            switch (startupState.getType()) {
                case "warm": {
                    ReportingContext context = (ReportingContext) listener.owner;
                    context.reporter.reportTotalScoreStartupSpecific(context.reportScope, -1, scores, "warm");
                    context.startupState.type = "warm";
                    break;
                }
                case "cold": {
                    ReportingContext context = (ReportingContext) listener.owner;
                    context.reporter.reportTotalScoreStartupSpecific(context.reportScope, -1, scores, "cold");
                    context.startupState.type = "warm";
                    break;
                }
                case "hot": {
                    ReportingContext context = (ReportingContext) listener.owner;
                    context.reporter.reportTotalScoreStartupSpecific(context.reportScope, -1, scores, "hot");
                    context.startupState.type = "warm";
                    break;
                }
            }
        } else {
            // unmodifiableMap is a read-only view, so later changes to this.scores remain visible
            // through it.
            Map<String, Double> scores = Collections.unmodifiableMap(this.scores);
            double score = weightedSum / weightsSum;
            switch (startupState.getType()) {
                case "warm": {
                    ReportingContext context = (ReportingContext) listener.owner;
                    context.reporter.reportTotalScoreStartupSpecific(context.reportScope, score, scores, "warm");
                    context.startupState.type = "warm";
                    // For a warm start the reporter gets the raw score, and the listener is called
                    // only when the multiplier is positive, with the score scaled and clamped to
                    // 0..100: raw 70 with multiplier 1.5 and offset -20 gives 85, and raw 90 gives
                    // 115, which is clamped to 100.
                    if (scoreMultiplier > 0) {
                        score = score * scoreMultiplier + scoreOffset;
                        score = Math.max(0, score);
                        score = Math.min(100, score);

                        listener.onTotalScore(score, scores);
                    }
                    break;
                }
                case "cold": {
                    ReportingContext context = (ReportingContext) listener.owner;
                    context.reporter.reportTotalScoreStartupSpecific(context.reportScope, score, scores, "cold");
                    context.startupState.type = "warm";
                    // A cold start passes the raw, unscaled score to the listener, and a hot start
                    // does not call the listener at all.
                    listener.onTotalScore(score, scores);
                    break;
                }
                case "hot": {
                    ReportingContext context = (ReportingContext) listener.owner;
                    context.reporter.reportTotalScoreStartupSpecific(context.reportScope, score, scores, "hot");
                    context.startupState.type = "warm";
                    break;
                }
            }
        }

        // Reached for every startup type, including unmatched ones, so any call that gets this far
        // ends further reporting and cancels the timeout.
        done = true;
        handler.removeMessages(0);
    }
}
