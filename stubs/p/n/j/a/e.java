// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata under its shrunk name. An annotation
// cannot extend another, so this one only carries the same members that the code sets
// (c = class name, f = source file, l = line numbers, m = method name).
package p.n.j.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
