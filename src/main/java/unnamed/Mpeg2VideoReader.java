/*
 * Splits an MPEG-2 video byte stream into samples by scanning for start codes. consume passes all
 * incoming bytes to the track output at once, then walks the start codes. It collects the sequence
 * header and its extension until it can build the video format and frame duration, and it can feed
 * user data units to a second reader. At each picture or sequence header start code it closes the
 * previous sample with its size, timestamp and keyframe flag. init must run before consume, and
 * seek clears the parse state.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

/** Reads an MPEG-2 video elementary stream and outputs its format and timestamped samples. */
public final class Mpeg2VideoReader implements VideoReader {
    /**
     * Indexed by the header's frame rate code minus one, so codes 1 to 8 map to these entries.
     */
    public static final double[] FRAME_RATES = {23.976023976023978, 24.0, 25.0, 29.97002997002997, 30.0, 50.0,
            59.94005994005994, 60.0};
    public final TrackOutputHolder userDataReader;
    /**
     * Running byte count since the last seek; a sample's size is the difference between this count
     * and lastSyncPosition, which holds the count where the open sample began.
     */
    public long bytesRead;
    public String formatId;
    public long frameDurationUs;
    public boolean isKeyframe;
    public long lastSyncPosition;
    public long pendingTimeUs;
    public final boolean[] prefixFlags;
    public final SeiBuffer userDataBuffer;
    public final ParsableBuffer userDataParser;
    public boolean previousWasPictureStart;
    public final NalBuffer sequenceHeaderBuffer;
    public boolean sequenceHeaderParsed;
    public boolean seenSequenceHeader;
    public long currentTimeUs;
    public TrackOutputTrack trackOutput;

    public Mpeg2VideoReader(TrackOutputHolder userDataReader) {
        this.userDataReader = userDataReader;
        this.prefixFlags = new boolean[4];

        NalBuffer sequenceHeaderBuffer = new NalBuffer();
        sequenceHeaderBuffer.data = new byte[128];
        this.sequenceHeaderBuffer = sequenceHeaderBuffer;

        if (userDataReader != null) {
            this.userDataBuffer = new SeiBuffer(178);
            this.userDataParser = new ParsableBuffer();
        } else {
            this.userDataBuffer = null;
            this.userDataParser = null;
        }

        // This value marks a timestamp as unset; consume checks for it before emitting a sample or
        // extrapolating a time.
        pendingTimeUs = -9223372036854775807L;
        currentTimeUs = -9223372036854775807L;
    }

    @Override
    public void consume(ParsableBuffer data) {
        Checks.checkNotNull(this.trackOutput);
        int offset = data.position;
        int limit = data.limit;
        byte[] dataArray = data.data;

        // All bytes are counted and written before the scan, so a sample that ends inside this
        // chunk is later described by an offset back from the end.
        this.bytesRead += data.bytesLeft();
        this.trackOutput.sampleData(data, data.bytesLeft(), 0);

        while (true) {
            int nextOffset = CollectionUtils.findNalUnit(dataArray, offset, limit, this.prefixFlags);
            // No further start code: keep buffering the tail, since a header or user data unit may
            // continue in the next call.
            if (nextOffset == limit) {
                if (!this.sequenceHeaderParsed) {
                    this.sequenceHeaderBuffer.append(dataArray, offset, limit);
                }
                if (this.userDataBuffer != null) {
                    this.userDataBuffer.append(dataArray, offset, limit);
                }
                return;
            }

            // The byte after the 00 00 01 prefix is the start code value: 179 sequence header, 181
            // extension, 0 picture, 184 group of pictures, 178 user data.
            int startCodeDataFirstInt = data.data[nextOffset + 3] & 255;
            int lengthToStartOfPacket = nextOffset - offset;
            if (!this.sequenceHeaderParsed) {
                if (lengthToStartOfPacket > 0) {
                    this.sequenceHeaderBuffer.append(dataArray, offset, nextOffset);
                }
                // A negative distance means this start code began in the previous call, so its
                // leading bytes were already appended and are trimmed from the header length
                // below.
                int lengthToScr = lengthToStartOfPacket < 0 ? -lengthToStartOfPacket : 0;

                if (!this.sequenceHeaderBuffer.isFilling) {
                    if (startCodeDataFirstInt == 179) {
                        this.sequenceHeaderBuffer.isFilling = true;
                    }
                    this.sequenceHeaderBuffer.append(NalBuffer.START_CODE, 0, 3);
                } else {
                    this.sequenceHeaderBuffer.length -= lengthToScr;
                    // Only the first extension start code after the header keeps filling, and its
                    // position is recorded for the frame rate extension read below.
                    if (this.sequenceHeaderBuffer.sequenceExtensionPosition == 0 && startCodeDataFirstInt == 181) {
                        this.sequenceHeaderBuffer.sequenceExtensionPosition = this.sequenceHeaderBuffer.length;
                        this.sequenceHeaderBuffer.append(NalBuffer.START_CODE, 0, 3);
                    } else {
                        // Any other start code ends the header; it is parsed once, and
                        // sequenceHeaderParsed then stops further header buffering.
                        this.sequenceHeaderBuffer.isFilling = false;
                        String formatId = this.formatId;
                        formatId.getClass();
                        byte[] sequenceHeaderBytes = Arrays.copyOf((byte[]) this.sequenceHeaderBuffer.data, this.sequenceHeaderBuffer.length);

                        // Width and height are 12 bits each; bytes 4 to 6 of 0x2D, 0x02, 0x40 give
                        // 720 and 576.
                        int horizontalSize = (sequenceHeaderBytes[4] & 0xFF) << 4 | (sequenceHeaderBytes[5] & 0xF0) >> 4;
                        int verticalSize = ((sequenceHeaderBytes[5] & 0x0F) << 8) | (sequenceHeaderBytes[6] & 0xFF);

                        int aspectRatioCode = (sequenceHeaderBytes[7] & 0xF0) >> 4;
                        float pixelWidthWidthRatio = 1.0f;
                        // The codes give display aspect ratios, which are turned into a pixel
                        // ratio; code 2 at 720x576 gives 576*4/(720*3) = 1.067, and other codes
                        // leave 1.
                        switch (aspectRatioCode) {
                            case 2:
                                pixelWidthWidthRatio = (float) (verticalSize * 4) / (horizontalSize * 3);
                                break;
                            case 3:
                                pixelWidthWidthRatio = (float) (verticalSize * 16) / (horizontalSize * 9);
                                break;
                            case 4:
                                pixelWidthWidthRatio = (float) (verticalSize * 121) / (horizontalSize * 100);
                                break;
                            default:
                                break;
                        }

                        FormatBuilder builder = new FormatBuilder();
                        builder.id = formatId;
                        builder.sampleMimeType = MimeTypeHelper.normalizeMimeType("video/mpeg2");
                        builder.width = horizontalSize;
                        builder.height = verticalSize;
                        builder.pixelWidthHeightRatio = pixelWidthWidthRatio;
                        builder.initializationData = Collections.singletonList(sequenceHeaderBytes);
                        androidx.media3.common.b format = new androidx.media3.common.b(builder);

                        long iframeDuration;
                        // The low nibble of byte 7 minus one indexes FRAME_RATES; code 3 gives 25
                        // fps and a 40000 us duration, and an unknown code gives 0, so
                        // extrapolated timestamps do not advance.
                        int frameRateCode = (sequenceHeaderBytes[7] & 0x0F) - 1;
                        if (frameRateCode >= 0 && frameRateCode < FRAME_RATES.length) {
                            double frameRate = FRAME_RATES[frameRateCode];
                            // The extension fields scale the rate by (ofsSec + 1) /
                            // (frameRateExtensionN + 1); ofsSec 1 with frameRateExtensionN 0
                            // doubles it.
                            int ofsSec = (sequenceHeaderBytes[sequenceHeaderBuffer.sequenceExtensionPosition + 9] & 0x60) >> 5;
                            int frameRateExtensionN = sequenceHeaderBytes[sequenceHeaderBuffer.sequenceExtensionPosition + 9] & 0x1F;
                            if (ofsSec != frameRateExtensionN) {
                                frameRate *= (ofsSec + 1.0) / (frameRateExtensionN + 1);
                            }
                            // Truncated to whole microseconds: 29.97 fps gives 33366.
                            iframeDuration = (long) (1000000 / frameRate);
                        } else {
                            iframeDuration = 0;
                        }

                        Pair<androidx.media3.common.b, Long> firstPair = Pair.create(format, iframeDuration);
                        this.trackOutput.format(firstPair.first);
                        this.frameDurationUs = firstPair.second;
                        this.sequenceHeaderParsed = true;
                    }
                }
            }

            if (this.userDataBuffer != null) {
                int bytesToStartOfPacket = 0;
                if (lengthToStartOfPacket > 0) {
                    this.userDataBuffer.append(dataArray, offset, nextOffset);
                } else {
                    bytesToStartOfPacket = -lengthToStartOfPacket;
                }
                // The count of this start code's bytes already appended in the previous call goes
                // to endNalUnit; a completed unit is unescaped and handed to userDataReader with
                // the current sample time.
                if (this.userDataBuffer.endNalUnit(bytesToStartOfPacket)) {
                    int unescapedLength = CollectionUtils.unescapeStream((byte[]) this.userDataBuffer.nalData, this.userDataBuffer.nalLength);
                    this.userDataParser.reset((byte[]) this.userDataBuffer.nalData, unescapedLength);
                    this.userDataReader.consume(this.currentTimeUs, this.userDataParser);
                }
                if (startCodeDataFirstInt == 178 && data.data[nextOffset + 2] == 1) {
                    // Start code 178 begins a user data block.
                    this.userDataBuffer.startNalUnit(startCodeDataFirstInt);
                }
            }

            if (startCodeDataFirstInt == 0 || startCodeDataFirstInt == 179) {
                // Bytes from this start code to the chunk end belong to the next sample: with
                // bytesRead 1000, lastSyncPosition 400 and 100 such bytes, the sample is 500 bytes
                // at offset 100.
                int bytesWrittenPastPosition = limit - nextOffset;
                // No sample is emitted until a format exists, a picture was seen and a timestamp
                // is known.
                if (this.previousWasPictureStart && this.sequenceHeaderParsed && this.currentTimeUs != -9223372036854775807L) {
                    boolean isKeyframe = this.isKeyframe;
                    int sampleSize = (int) (bytesRead - this.lastSyncPosition) - bytesWrittenPastPosition;
                    this.trackOutput.sampleMetadata(currentTimeUs, isKeyframe ? 1 : 0, sampleSize, bytesWrittenPastPosition, null);
                }
                // After a sequence header previousWasPictureStart is false, so the picture that
                // follows stays in the header's sample instead of opening a new one.
                if (!this.seenSequenceHeader || this.previousWasPictureStart) {
                    this.lastSyncPosition = bytesRead - bytesWrittenPastPosition;
                    // A pending container timestamp wins; otherwise the time advances by one frame
                    // duration, and it stays unset if no time was ever known.
                    if (this.pendingTimeUs != -9223372036854775807L) {
                        this.currentTimeUs = this.pendingTimeUs;
                    } else {
                        if (this.currentTimeUs != -9223372036854775807L) {
                            this.currentTimeUs += frameDurationUs;
                        }
                    }

                    this.isKeyframe = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.seenSequenceHeader = true;
                }
                this.previousWasPictureStart = startCodeDataFirstInt == 0;
            } else if (startCodeDataFirstInt == 184) {
                // A group of pictures header marks the open sample as a keyframe; the flag is
                // cleared when the next sample opens.
                this.isKeyframe = true;
            }

            // Resume past the three prefix bytes, so the next search starts at this start code's
            // value byte.
            offset = nextOffset + 3;
        }
    }

    @Override
    public void finishSample(boolean z) {
        Checks.checkNotNull(this.trackOutput);
        // Closes the open sample as ending at the last byte counted, so its offset is 0.
        if (z) {
            int sampleSize = (int) (this.bytesRead - this.lastSyncPosition);
            long presentationTimeUs = this.currentTimeUs;
            boolean isKeyframe = this.isKeyframe;
            this.trackOutput.sampleMetadata(presentationTimeUs, isKeyframe ? 1 : 0, sampleSize, 0, null);
        }
    }

    @Override
    public void setPendingTimestamp(int parameter, long time) {
        // Only the time is kept; consume applies it when the next sample opens and then clears it.
        this.pendingTimeUs = time;
    }

    @Override
    public void init(ExtractorSink extractorOutput, TrackIdSource trackIdGenerator) {
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        this.formatId = (String) trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        this.trackOutput = extractorOutput.track(trackIdGenerator.trackId, 2);

        // The user data reader gets its own tracks from the same sink and generator.
        TrackOutputHolder trackOutputHolder = this.userDataReader;
        if (trackOutputHolder != null) {
            trackOutputHolder.createTracks(extractorOutput, trackIdGenerator);
        }
    }

    @Override
    public void seek() {
        // Buffered partial data is dropped and byte counting restarts at zero;
        // sequenceHeaderParsed, formatId and frameDurationUs are kept, so a parsed format survives
        // the seek.
        CollectionUtils.clearPrefixFlags(this.prefixFlags);
        this.sequenceHeaderBuffer.isFilling = false;
        this.sequenceHeaderBuffer.length = 0;
        this.sequenceHeaderBuffer.sequenceExtensionPosition = 0;
        if (this.userDataBuffer != null) {
            this.userDataBuffer.reset();
        }
        this.bytesRead = 0;
        this.seenSequenceHeader = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }
}
