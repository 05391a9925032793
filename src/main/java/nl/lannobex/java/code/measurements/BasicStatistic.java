/*
 * Keeps running totals for a named series of values; plus merges two series into a new record, and
 * the getters derive average and spread from those totals.
 */
package nl.lannobex.java.code.measurements;

import nl.lannobex.java.code.measurements.api.Statistic;

/**
 * Immutable statistic over a series of values; adding values gives a new instance.
 */
record BasicStatistic(String name, long count, long minimum, long maximum, double sum, double sumOfSquares)
        implements Statistic {

    BasicStatistic plus(BasicStatistic other) {
        // The name of this record is kept and the other record's name is ignored.
        return new BasicStatistic(name, count + other.count, Math.min(minimum, other.minimum),
                Math.max(maximum, other.maximum), sum + other.sum, sumOfSquares + other.sumOfSquares);
    }

    public String getName() {
        return name;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public long getSampleCount() {
        return count;
    }

    public long getMinimum() {
        return minimum;
    }

    public long getMaximum() {
        return maximum;
    }

    public double getSampleAverage() {
        return sum / count;
    }

    public double getSampleVariance() {
        // Sample variance from totals: values 2, 4, 9 give (101 - 225/3) / 2 = 13, while a single
        // sample gives 0.0 / 0, which is NaN.
        return (sumOfSquares - (sum * sum / count)) / (count - 1);
    }

    public double getSampleStdDeviation() {
        return Math.sqrt(getSampleVariance());
    }

    public int compareTo(Statistic other) {
        return name.compareTo(other.getName());
    }
}
