/*
 * Reorders or selects the channels of two-byte-sample audio. configureOutput checks channelMap
 * against the input format and reports an output format with one channel per map entry. onFlush
 * copies that map into pendingChannelMap, and queueInput builds each output frame from the input
 * samples the pending map names. queueInput reads only the pending map, so a flush must come
 * between configuring and queueing.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
   /**
    * Output channel i takes input channel channelMap[i]; null makes configureOutput report
    * NOT_SET.
    */
   public int[] channelMap;
   public int[] pendingChannelMap;

   @Override
   public final AudioFormat configureOutput(final AudioFormat inputFormat) throws UnhandledAudioFormatException {
      final int[] channelMap = this.channelMap;
      if (channelMap == null) {
         return AudioFormat.NOT_SET;
      } else {
         final int encoding = inputFormat.encoding;
         final int channelCount = inputFormat.channelCount;
         // Only encoding 2 is accepted; queueInput reads every sample as two bytes at channel * 2.
         if (encoding != 2) {
            throw new UnhandledAudioFormatException(inputFormat);
         } else {
            boolean changed;
            // A count change alone counts as a change. For example, on stereo input the map {0,1}
            // gives NOT_SET, {1,0} gives a swapped stereo output, and {0} gives mono.
            if (channelCount != channelMap.length) {
               changed = true;
            } else {
               changed = false;
            }

            for(int i = 0; i < channelMap.length; ++i) {
               final int channel = channelMap[i];
               if (channel >= channelCount) {
                  throw new UnhandledAudioFormatException(inputFormat);
               }

               changed |= channel != i;
            }

            if (changed) {
               return new AudioFormat(inputFormat.sampleRate, channelMap.length, 2);
            } else {
               return AudioFormat.NOT_SET;
            }
         }
      }
   }

   @Override
   public final void onFlush() {
      this.pendingChannelMap = this.channelMap;
   }

   @Override
   public final void onReset() {
      this.pendingChannelMap = null;
      this.channelMap = null;
   }

   @Override
   public final void queueInput(ByteBuffer byteBuffer) {
      final int[] pendingChannelMap = this.pendingChannelMap;
      // Throws NullPointerException if no flush has copied a map into pendingChannelMap.
      pendingChannelMap.getClass();
      int position = byteBuffer.position();
      final int limit = byteBuffer.limit();
      // Output size is the frame count times the output frame size; 400 input bytes of stereo (4
      // bytes per frame) is 100 frames, and a mono map makes it 200 bytes.
      final ByteBuffer output = this.replaceOutputBuffer((limit - position) / this.inputAudioFormat.bytesPerFrame * this.outputAudioFormat.bytesPerFrame);

      while(position < limit) {
         for(final int channel : pendingChannelMap) {
            // Absolute reads leave the input position unchanged, so the loop moves through frames
            // by adding the frame size itself.
            output.putShort(byteBuffer.getShort(position + channel * 2));
         }

         position += this.inputAudioFormat.bytesPerFrame;
      }

      ((Buffer) byteBuffer).position(limit);
      ((Buffer) output).flip();
   }
}
