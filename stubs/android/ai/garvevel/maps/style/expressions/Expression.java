/*
 * Stand-in for the map library's style Expression: an operator and its arguments, kept as given
 * (nothing evaluates them here).
 */
package ai.garvevel.maps.style.expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {

    private final String operator;
    private final List<Object> arguments;

    Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = Arrays.asList(arguments);
    }

    public String getOperator() {
        return operator;
    }

    public List<Object> getArguments() {
        return arguments;
    }

    public static Expression literal(Number value) {
        return new Expression("literal", value);
    }

    public static Expression literal(String value) {
        return new Expression("literal", value);
    }

    /** A feature's property. */
    public static Expression get(String key) {
        return new Expression("get", key);
    }

    /** The first of the values that is not null. */
    public static Expression coalesce(Expression... values) {
        return new Expression("coalesce", (Object[]) values);
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    public static Expression product(Expression... factors) {
        return new Expression("*", (Object[]) factors);
    }

    public static Interpolator exponential(Number base) {
        return new Interpolator("exponential", base);
    }

    public static Stop stop(Object input, Object output) {
        return new Stop(input, output);
    }

    /**
     * The arguments: the interpolation, the input, then each stop's input and output.
     */
    public static Expression interpolate(Interpolator interpolation, Expression input, Stop... stops) {
        List<Object> arguments = new ArrayList<>(Arrays.asList(interpolation, input));
        for (Stop stop : stops) {
            arguments.add(stop.input);
            arguments.add(stop.output);
        }
        return new Expression("interpolate", arguments.toArray());
    }

    public static class Interpolator extends Expression {
        Interpolator(String operator, Object... arguments) {
            super(operator, arguments);
        }
    }

    public static class Stop {
        private final Object input;
        private final Object output;

        Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }
    }
}
