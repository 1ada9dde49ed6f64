/*
 * Plays one music track at a time through a single shared MIDP Player. play maps a track number
 * through trackFileIndex to a file name, releases the old player, then builds and prefetches a new
 * one from class resources. It starts the new player only while enabled is set. stop and resume
 * pause and restart that same player, and resume reuses the stored loopCount. The enabled flag
 * gates starting and isPlaying but does not stop a running player.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundManager {
    public static Player player;
    public static int trackIndex = -1;
    public static int loopCount = -1;
    public static boolean enabled;
    public static final String[] trackFiles = {
"menu.mid",
"peace.mid",
"battle.mid",
"fail.mid",
"peace1.mid",
    };
    /**
     * Indexed by the track number given to play, and each value indexes trackFiles, so tracks 4
     * and 5 share one file and tracks 2 and 6 share another.
     */
    public static final byte[] trackFileIndex = {
0,
1,
2,
3,
4,
4,
2,
    };
    
    public static final void disable() {
        enabled = false;
    }
    
    public static final void release() {
        stop();
        if (player != null) {
            player.close();
        }
        player = null;
    }
    
    public static final boolean isEnabled() {
        return enabled;
    }
    
    public static final boolean isPlaying() {
        // Returns false while disabled, even if the player is still running.
        return enabled && player != null && player.getState() ==Player.STARTED ;
    }
    
	public static final void deactivate() {
        enabled = false;
    }
    
    public static final void enable() {
        enabled = true;
    }
    
    public static final void toggleEnabled() {
        enabled = !enabled;
    }
    
    // 关闭
    public static final void stop() {
        stopPlayer(player);
    }
    
    public static final void resume() {
        // Restarts the current player with the loop count saved by the last play call, and does
        // nothing if there is no player.
        startPlayerLooped(player, loopCount);
    }

    public static final void play(int track, int loops) {
        // MIDP rejects a loop count of 0 and treats -1 as endless, so 0 and anything below -1
        // become -1; for example, play(5, 0) loops trackFiles[4] forever.
        if (loops == 0 || loops < -1) {
            loops = -1;
        }
        trackIndex = trackFileIndex[track];
        release();
        player = createPlayer(GameConfig.soundPath+trackFiles[trackIndex]);       
        loopCount = loops;                 
        if (enabled) {
            // Here a count below 1 can only be -1, which startPlayer also applies, while a
            // positive count such as 3 is passed on unchanged.
            if (loopCount < 1) {                                
                startPlayer(player);
            } else {
                startPlayerLooped(player, loopCount);
            }
        }
    }
    
    private static String mimeTypeOf(String audioPath){
        String type = "";
        // Later suffix checks override earlier ones, and a path with no matching ending keeps the
        // initial value.
        if(audioPath.endsWith("mid")){
            type = "audio/midi";
        }
        if(audioPath.endsWith("wav")){
            type = "audio/x-wav";
        }
        if(audioPath.endsWith("amr")){
            type = "audio/amr";
        }
        if(audioPath.endsWith("aac")){
            type = "audio/3gp";
        }
        return type ;
    }

    private static Player createPlayer(String audioPath) {
        InputStream in = null;
        String type = null;
        Player audioPlayer = null;
        try {
            in = (new String()).getClass().getResourceAsStream(audioPath);        
            type = mimeTypeOf(audioPath);
            audioPlayer = Manager.createPlayer(in, type);       
			audioPlayer.realize();
            audioPlayer.prefetch();
        } catch (Exception e) {
			e.printStackTrace();
        }
        return audioPlayer;
    }

    private static void startPlayer(Player audioPlayer) {
        if (audioPlayer == null) { return; }
        try {
            if (audioPlayer.getState() != Player.PREFETCHED) {
                audioPlayer.realize();
                audioPlayer.prefetch();
            }
            audioPlayer.setLoopCount(-1);
            audioPlayer.start();
        } catch (Exception e) {
			e.printStackTrace();
        }
    }

    private static void startPlayerLooped(Player audioPlayer, int loops) {
        if (audioPlayer == null) { return; }
        try {
            if (audioPlayer.getState() != Player.PREFETCHED) {
                audioPlayer.realize();
                audioPlayer.prefetch();
            }
            audioPlayer.setLoopCount(loops);
            audioPlayer.start();
        } catch (Exception e) {
			e.printStackTrace();
        }
    }

    private static void stopPlayer(Player audioPlayer) {
        if (audioPlayer == null) { return; }
        try {
            if (audioPlayer.getState() == Player.STARTED) {
                audioPlayer.stop();
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
    }
    
}
