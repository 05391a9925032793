/*
 * Gathers per-name statistics for durations and occurrences, with every public method locking on
 * the instance. Each value becomes a one-sample record merged into its map, so lookups and
 * snapshots hand out immutable records that later additions replace rather than alter.
 */
package nl.lannobex.java.code.measurements;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import nl.lannobex.java.code.measurements.api.Query;
import nl.lannobex.java.code.measurements.api.Statistic;

/**
 * Collects and stores durations and occurrences of named events, thread safe.
 */
public class Measurements implements Query {

    /**
     * The two maps are separate, so one name can hold both a duration and an occurrence.
     */
    private final Map<String, BasicStatistic> durations = new HashMap<>();
    private final Map<String, BasicStatistic> occurrences = new HashMap<>();

    /**
     * Records a duration under the given name.
     */
    public synchronized void addDuration(String name, long duration) {
        add(durations, name, duration);
    }

    /**
     * Records an occurrence value under the given name.
     */
    public synchronized void addOccurrence(String name, long value) {
        add(occurrences, name, value);
    }

    private static void add(Map<String, BasicStatistic> map, String name, long value) {
        // The first value for a name starts with minimum and maximum equal to it, and later values
        // merge in through plus.
        map.merge(name, new BasicStatistic(name, 1, value, value, value, (double) value * value),
                BasicStatistic::plus);
    }

    public synchronized Statistic findStatistic(String name) {
        return durations.get(name);
    }

    public synchronized Statistic findOccurrence(String name) {
        return occurrences.get(name);
    }

    public synchronized SortedMap<String, Statistic> getSortedSnapshot() {
        SortedMap<String, Statistic> snapshot = new TreeMap<>(occurrences);
        // Durations are added last, so a name found in both maps shows its duration; the TreeMap
        // sorts entries by name.
        snapshot.putAll(durations);
        return snapshot;
    }

    public synchronized SortedMap<String, Statistic> getSortedSnapshotAndReset() {
        // The nested calls reuse the same lock, so no value can arrive between copying and
        // clearing.
        SortedMap<String, Statistic> snapshot = getSortedSnapshot();
        reset();
        return snapshot;
    }

    public synchronized void reset() {
        durations.clear();
        occurrences.clear();
    }
}
