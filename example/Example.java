import com.talderia.nuzlv.vffdbw.ps.reflect.Reflector;

import java.util.Arrays;

// Makes an object from a class name, calls a method on it with string arguments
// and prints the object: java.lang.StringBuilder append hello prints hello.
public class Example {
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: Example <class name> <method name> [string arguments...]");
            System.exit(2);
        }
        Reflector object = Reflector.on(args[0]).createDefault();
        object.invokeMethod(args[1], (Object[]) Arrays.copyOfRange(args, 2, args.length));
        System.out.println(object.get("toString").value);
    }
}
