package me.samuel81.perks.commands;

/**
 * Turns a completion value into its text.
 */
public interface Stringifier<T> {

    Stringifier<String> STRING = value -> value;

    String stringify(T value);
}
