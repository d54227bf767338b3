// Stand-in for Lottie's JSON reader under the obfuscated name y.c_2: it hands on to the reader of
// the served Lottie library (a). x() is the next token as Lottie's token ordinal plus one.
package y;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class c_2 {
    public final JsonReader a;

    public c_2(JsonReader a) {
        this.a = a;
    }

    public int x() throws b_2 {
        try {
            return a.peek().ordinal() + 1;
        } catch (IOException e) {
            // Any IOException from the wrapped reader, not only malformed JSON, comes out as b_2
            // with only its message and no cause, while Lottie's JsonReader throws the original
            // exception.
            throw new b_2(e.getMessage());
        }
    }

    public double u() throws b_2 {
        try {
            return a.nextDouble();
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    public boolean l() throws b_2 {
        try {
            return a.hasNext();
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    public void E() throws b_2 {
        try {
            a.skipValue();
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    public void a() throws b_2 {
        try {
            a.beginArray();
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    public void j() throws b_2 {
        try {
            a.endArray();
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    public void b() throws b_2 {
        try {
            a.beginObject();
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    public void k() throws b_2 {
        try {
            a.endObject();
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    /** The index of the next name in options, or -1. */
    public int B(a_2 options) throws b_2 {
        try {
            return a.selectName(options.options);
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    public void D() throws b_2 {
        try {
            a.skipName();
        } catch (IOException e) {
            throw new b_2(e.getMessage());
        }
    }

    /** Names that B looks up, by index. */
    public static final class a_2 {
        public final JsonReader.Options options;

        private a_2(JsonReader.Options options) {
            this.options = options;
        }

        public static a_2 a(String... names) {
            return new a_2(JsonReader.Options.of(names));
        }
    }
}
