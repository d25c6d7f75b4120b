package fun.cynolix.bunkers.util.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a command handler. A dot in the name or an alias separates a sub-command: "f.chat" is
 * /f chat.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {

	String name();

	String[] aliases() default {};

	String permission() default "";

	String noPerm() default "&cNo permission.";
}
