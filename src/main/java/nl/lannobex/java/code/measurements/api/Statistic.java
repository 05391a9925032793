package nl.lannobex.java.code.measurements.api;

/**
 *
 * Collects the different types of duration/idle time/occurrences of an event a specific type of event
 * for example for the query "findEmployeePayslips", the statistic
 *  "database-query" will collect the following measurements:
 *  - sampleCount:          number of samples taken
 *  - minimum:              minimum measured duration
 *  - maximum:              maximum measured duration
 *  - sampleAverage:        average measured duration (based on the series of values)
 *  - sampleVariance:       variance of the series of measured values
 *  - sampleStdDeviation:   standard deviation of the series of measured values
 *
 */
public interface Statistic extends Comparable<Statistic> {

    /**
     * Key used by findStatistic and for sorting snapshot maps.
     */
    String getName();

    /**
     * Empty statistics are left out of the maps built by getSortedSnapshot.
     */
    boolean isEmpty();

    /**
     * Count is the divisor in the documented average formula and count - 1 in the variance
     * formula, so a variance needs at least two samples.
     */
    long getSampleCount();

    /**
     * Lowest duration measured so far
     */
    long getMinimum();

    /**
     * Highest duration measured so far
     */
    long getMaximum();

    /**
     * Average duration, or mean, is computed using the mean = sum /count formula
     */
    double getSampleAverage();

    /**
     * Variance is computed using the var = ((sum of x ^ 2) - ((sum ^2)/count)) / (count -1)  formula
     */
    double getSampleVariance();

    /**
     *
     * standard deviation is computed using the formula  sqrt(var)
     */
    double getSampleStdDeviation();


}
