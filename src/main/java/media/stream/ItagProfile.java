/*
 * Holds a fixed table from itag numbers to stream profiles, each adding a resolution class to the
 * width, height, container and codecs kept by StreamProfile. The static block fills the table
 * once. forItag never hands out a table entry itself: it returns a fresh copy, or an empty profile
 * when the number is not listed. StreamInfo calls forItag while parsing each stream. It later
 * casts the stream's format back to this type to read the resolution class used to rank streams.
 * Serializing writes the base fields, then that class value.
 */
package media.stream;

import java.util.HashMap;

import app.json.JsonBuilder;
import video.VideoResolution;

/**
 * Instances are made only inside this class: by the static table, the copy constructor and
 * forItag.
 */
final class ItagProfile extends StreamProfile {
    // Known itag values mapped to their stream profiles
    private static HashMap FORMATS = new HashMap();
    static {
        // 5
        FORMATS.put(5, new ItagProfile(320, 240, "FLV", "MP3", "H.263", VideoResolution.LD));
        // 13
        FORMATS.put(13, new ItagProfile(176, 144, "3GPP", "AAC", "MPEG", VideoResolution.LD));
        // 17
        FORMATS.put(17, new ItagProfile(176, 144, "3GPP", "AAC", "MPEG", VideoResolution.LD));
        // 18
        FORMATS.put(18, new ItagProfile(480, 320, "MP4", "AAC", "H.264", VideoResolution.LD));
        // 22
        FORMATS.put(22, new ItagProfile(1280, 720, "MP4", "AAC", "H.264", VideoResolution.HD));
        // 34
        FORMATS.put(34, new ItagProfile(480, 360, "FLV", "AAC", "H.264", VideoResolution.LD));
        // 35
        FORMATS.put(35, new ItagProfile(640, 480, "FLV", "AAC", "H.264", VideoResolution.SD));
        // 36
        FORMATS.put(36, new ItagProfile(320, 240, "3GPP", "AAC", "MPEG-4", VideoResolution.LD));
        // 37
        FORMATS.put(37, new ItagProfile(1920, 1080, "MP4", "AAC", "H.264", VideoResolution.HD));
        // Itag 38 is 2048 by 1080 and is the only entry in the table with the HD_2K class.
        FORMATS.put(38, new ItagProfile(2048, 1080, "MP4", "AAC", "H.264", VideoResolution.HD_2K));
        // 43
        FORMATS.put(43, new ItagProfile(480, 360, "WebM", "Vorbis", "VP8", VideoResolution.LD));
        // 44
        FORMATS.put(44, new ItagProfile(640, 480, "WebM", "Vorbis", "VP8", VideoResolution.SD));
        // 45
        FORMATS.put(45, new ItagProfile(1280, 720, "WebM", "Vorbis", "VP8", VideoResolution.HD));
        // 46
        FORMATS.put(46, new ItagProfile(1920, 1080, "WebM", "Vorbis", "VP8", VideoResolution.HD));
        // 59
        FORMATS.put(59, new ItagProfile(640, 480, "MP4", "AAC", "H.264", VideoResolution.SD));
        // 78
        FORMATS.put(78, new ItagProfile(640, 480, "MP4", "AAC", "H.264", VideoResolution.SD));
        // 82
        FORMATS.put(82, new ItagProfile(480, 360, "MP4", "AAC", "H.264", VideoResolution.LD));
        // 83
        FORMATS.put(83, new ItagProfile(640, 480, "MP4", "AAC", "H.264", VideoResolution.SD));
        // 84
        FORMATS.put(84, new ItagProfile(1280, 720, "MP4", "AAC", "H.264", VideoResolution.HD));
        // 85
        FORMATS.put(85, new ItagProfile(1920, 1080, "MP4", "AAC", "H.264", VideoResolution.HD));
        // 100
        FORMATS.put(100, new ItagProfile(480, 360, "WebM", "Vorbis", "VP8", VideoResolution.LD));
        // 101
        FORMATS.put(101, new ItagProfile(640, 480, "WebM", "Vorbis", "VP8", VideoResolution.SD));
        // 102
        FORMATS.put(102, new ItagProfile(1280, 720, "WebM", "Vorbis", "VP8", VideoResolution.HD));
        // 133
        FORMATS.put(133, new ItagProfile(320, 240, "MP4", "No", "-", VideoResolution.LD));
        // 134
        FORMATS.put(134, new ItagProfile(480, 360, "MP4", "No", "-", VideoResolution.LD));
        // 135
        FORMATS.put(135, new ItagProfile(640, 480, "MP4", "No", "-", VideoResolution.SD));
        // 136
        FORMATS.put(136, new ItagProfile(1280, 720, "MP4", "No", "-", VideoResolution.HD));
        // 137
        FORMATS.put(137, new ItagProfile(1920, 1080, "MP4", "No", "-", VideoResolution.HD));
        // 160
        FORMATS.put(160, new ItagProfile(256, 144, "MP4", "No", "-", VideoResolution.LD));
        // 242
        FORMATS.put(242, new ItagProfile(320, 240, "WebM", "Vorbis", "VP8", VideoResolution.LD));
        // 243
        FORMATS.put(243, new ItagProfile(480, 360, "WebM", "Vorbis", "VP8", VideoResolution.LD));
        // 244
        FORMATS.put(244, new ItagProfile(640, 480, "WebM", "Vorbis", "VP8", VideoResolution.SD));
        // 245
        FORMATS.put(245, new ItagProfile(640, 480, "WebM", "Vorbis", "VP8", VideoResolution.SD));
        // 246
        FORMATS.put(246, new ItagProfile(640, 480, "WebM", "Vorbis", "VP8", VideoResolution.SD));
        // 247
        FORMATS.put(247, new ItagProfile(1280, 720, "WebM", "Vorbis", "VP8", VideoResolution.HD));
        // 248
        FORMATS.put(248, new ItagProfile(1920, 1080, "WebM", "Vorbis", "VP8", VideoResolution.HD));
        // 264
        FORMATS.put(264, new ItagProfile(2560, 1440, "MP4", "No", "-", VideoResolution.QHD));
        // 266
        FORMATS.put(266, new ItagProfile(3840, 2160, "MP4", "No", "-", VideoResolution.UHD_4K));
        // 271
        FORMATS.put(271, new ItagProfile(2560, 1440, "WebM", "Vorbis", "VP8", VideoResolution.QHD));
        // 272
        FORMATS.put(272, new ItagProfile(3840, 2160, "WebM", "Vorbis", "VP8", VideoResolution.UHD_4K));
        // 278
        FORMATS.put(278, new ItagProfile(256, 144, "WebM", "Vorbis", "VP8", VideoResolution.LD));
        // 298
        FORMATS.put(298, new ItagProfile(1280, 720, "MP4", "No", "-", VideoResolution.HD));
        // 299
        FORMATS.put(299, new ItagProfile(1920, 1080, "MP4", "No", "-", VideoResolution.HD));
        // 302
        FORMATS.put(302, new ItagProfile(1280, 720, "WebM", "Vorbis", "VP8", VideoResolution.HD));
        // 303
        FORMATS.put(303, new ItagProfile(1920, 1080, "WebM", "Vorbis", "VP8", VideoResolution.HD));
        // 313
        FORMATS.put(313, new ItagProfile(3840, 2160, "WebM", "Vorbis", "VP8", VideoResolution.UHD_4K));
    }

    /**
     * Defaults to UNKNOWN, so a profile from the no-argument constructor still gives getQuality a
     * non-null value and serialize can call getValue on it.
     */
    private VideoResolution quality = VideoResolution.UNKNOWN;

    /**
     * Leaves the base profile at its empty defaults (width and height -1, blank strings) with
     * quality UNKNOWN; forItag returns this for any itag absent from the table.
     */
    private ItagProfile() {
        super();
    }

    /**
     * The static table and the copy constructor both use this constructor. The base class keeps
     * size, container and codecs; only the resolution class is stored here.
     */
    private ItagProfile(int width, int height, String container,
            String audioCodec, String videoCodec, VideoResolution quality) {
        super(width, height, container, audioCodec, videoCodec);
        this.quality = quality;
    }

    /**
     * Copies every field of a table entry into a new object. A caller that changes the returned
     * profile through setSize therefore leaves the shared table entry untouched.
     */
    private ItagProfile(ItagProfile itagProfile) {
        this(itagProfile.getWidth(), itagProfile.getHeight(), itagProfile.getContainer(), 
                itagProfile.getAudioCodec(), itagProfile.getVideoCodec(), itagProfile.getQuality());
    }

    /**
     * Example: forItag(22) finds its entry and returns a new 1280 by 720 MP4 profile with class
     * HD. forItag(999) finds nothing and returns an empty profile with class UNKNOWN. The int is
     * boxed to Integer for both lookups, matching the boxed keys used when the table was filled.
     */
    static ItagProfile forItag(int itag) {
        return FORMATS.containsKey(itag) 
                ? new ItagProfile((ItagProfile)FORMATS.get(itag)) 
                : new ItagProfile();
    }

    @Override
    public void serialize(JsonBuilder jsonBuilder) {
        // The base class writes w, h, con, vc and ac first; the resolution class is appended to
        // the same builder under rc.
        super.serialize(jsonBuilder);
        jsonBuilder.putInt("rc", getQuality().getValue());
    }

    /**
     * Never null for profiles made here: every table entry passes a class, and the empty profile
     * keeps the UNKNOWN default.
     */
    public VideoResolution getQuality() {
        return quality;
    }
}
