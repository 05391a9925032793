package nl.lannobex.java.code.measurements.api;

import java.util.SortedMap;

/**
 * Object that collects and stores individual measurements.
 */
public interface Query {

    /**
     * Looks up the statistic stored under the given name.
     */
    Statistic findStatistic(String name);

    /**
     * Looks up the occurrence statistic stored under the given name.
     */
    Statistic findOccurrence(String name);

    /**
     * Builds a sorted map of the current measurements. This may lead to inconsistent values if clients
     * keep modifying the data. However each empty statistic is removed, and each querytype
     * related to that statistic (such as min,max etc) is a new, immutable instance.
     *
     * To have a consistent snapshot that will be reset, use the method getSortedSnapshotAndReset.
     *
     * The result map is sorted by the name of each measurement (the keys).
     * @return sorted statistics
     */
    SortedMap<String, Statistic> getSortedSnapshot();

    /**
     * Builds a sorted map of the current measurements and then atomically resets the original map to contain only
     * new statistic with a current timestamp. This method is thread safe, if it is called from multiple
     * threads, exactly one of the calling threads will obtain the data in the result map.
     *
     * The result map is sorted by the name of each measurement (the keys).
     * @return sorted statistics
     */
    SortedMap<String, Statistic> getSortedSnapshotAndReset();

    /**
     * Replaces the map with statistics with a new map containing current timestamp
     */
    void reset();

}
