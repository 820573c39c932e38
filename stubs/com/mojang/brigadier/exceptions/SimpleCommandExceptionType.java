// Stand-in for Brigadier's fixed-message command error.
package com.mojang.brigadier.exceptions;

import java.util.function.Supplier;

public class SimpleCommandExceptionType {
    private final Supplier<String> message;

    public SimpleCommandExceptionType(Supplier<String> message) {
        this.message = message;
    }

    public CommandSyntaxException create() {
        return new CommandSyntaxException(message.get());
    }
}
