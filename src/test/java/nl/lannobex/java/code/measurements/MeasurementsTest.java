/*
 * Checks Measurements against a store seeded with one duration and one occurrence. The tests cover
 * the derived statistics, the split between durations and occurrences, snapshot ordering and
 * independence, atomic snapshot-and-reset under parallel calls, and ordering by name.
 */
package nl.lannobex.java.code.measurements;

import static org.junit.Assert.*;

import java.util.*;
import nl.lannobex.java.code.measurements.api.Statistic;
import org.junit.Test;

public class MeasurementsTest {

    private final Measurements measurements = new Measurements();

    {
        // JUnit runs this initializer for each test's fresh instance, so every test starts with
        // query at 2 and login at 1.
        measurements.addDuration("query", 2);
        measurements.addOccurrence("login", 1);
    }

    @Test
    public void findStatisticComputesDurations() {
        measurements.addDuration("query", 4);
        measurements.addDuration("query", 9);
        Statistic statistic = measurements.findStatistic("query");
        // Values 2, 4 and 9 give a count of 3, a minimum of 2 and a maximum of 9.
        assertEquals(List.of(3L, 2L, 9L),
                List.of(statistic.getSampleCount(), statistic.getMinimum(), statistic.getMaximum()));
        // The average is 15 / 3 = 5, and the variance is (101 - 75) / 2 = 13.
        assertEquals(List.of(5.0, 13.0, Math.sqrt(13)),
                List.of(statistic.getSampleAverage(), statistic.getSampleVariance(), statistic.getSampleStdDeviation()));
        assertNull(measurements.findStatistic("unknown"));
    }

    @Test
    public void durationsAndOccurrencesAreKeptApart() {
        assertEquals(1, measurements.findOccurrence("login").getSampleCount());
        assertNull(measurements.findOccurrence("query"));
        assertNull(measurements.findStatistic("login"));
    }

    @Test
    public void snapshotIsSortedAndKeepsItsValues() {
        SortedMap<String, Statistic> snapshot = measurements.getSortedSnapshot();
        // The snapshot still holds the earlier record, so its count stays 1.
        measurements.addDuration("query", 4);
        assertEquals("[login, query]", snapshot.keySet().toString());
        assertEquals(1, snapshot.get("query").getSampleCount());
    }

    @Test
    public void concurrentSnapshotAndResetHandsEachStatisticToOneThread() {
        // Four parallel calls share one store, and locking hands each of the two statistics to
        // exactly one call, so the sizes add up to 2.
        int obtained = Collections.nCopies(4, measurements).parallelStream()
                .mapToInt(store -> store.getSortedSnapshotAndReset().size()).sum();
        assertEquals(2, obtained);
        assertTrue(measurements.getSortedSnapshot().isEmpty());
    }

    @Test
    public void resetEmptiesTheStore() {
        measurements.reset();
        assertTrue(measurements.getSortedSnapshot().isEmpty());
    }

    @Test
    public void statisticsSortByName() {
        // One duration and one occurrence in a mutable list, ordered by compareTo on name only.
        List<Statistic> statistics =
                Arrays.asList(measurements.findStatistic("query"), measurements.findOccurrence("login"));
        Collections.sort(statistics);
        assertEquals("login", statistics.get(0).getName());
    }
}
