/*
 * Converts AtomicIntegerArray to and from a JSON array of numbers. read collects ints into a list
 * because the length is unknown until endArray, then copies them into a fixed-size array. write
 * emits each element as a long.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      ArrayList values = new ArrayList();
      reader.beginArray();

      while(reader.hasNext()) {
         try {
            int value = reader.nextInt();
            values.add(value);
         } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
         }
      }

      reader.endArray();
      int size = values.size();
      AtomicIntegerArray array = new AtomicIntegerArray(size);

      for(int i = 0; i < size; ++i) {
         array.set(i, (Integer)values.get(i));
      }

      return array;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      AtomicIntegerArray array = (AtomicIntegerArray) value;
      writer.beginArray();
      int length = array.length();

      for(int i = 0; i < length; ++i) {
         writer.value((long)array.get(i));
      }

      writer.endArray();
   }
}
