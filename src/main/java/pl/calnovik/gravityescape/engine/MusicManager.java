/*
 * Plays background music picked at random from per-folder track lists, using a four-state machine
 * stepped by update. loadFolder must register a folder before it is played, because chooseTrack
 * throws on an unknown folder. chooseTrack only queues nextTrack. The STOPPED state passes the
 * queued track to startTrack, which replaces the Music player and announces the track name to the
 * MessageBox listener. FADE_IN then raises the volume over one second, and FADE_OUT lowers it to
 * zero and stops the player so that a queued track can start.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.Random;

import pl.calnovik.gravityescape.game.loading.MusicPreloader;
import pl.calnovik.gravityescape.game.loading.ShaderLoader;
import pl.calnovik.gravityescape.persistence.FilePaths;
import pl.calnovik.gravityescape.ui.MessageBox;

public class MusicManager implements Disposable {

    private static final String TAG = MusicManager.class.getSimpleName();

    private FileHandle currentTrack;
    private FileHandle nextTrack;

    private Music player;
    private String folder;
    private MusicState state;

    private final HashMap<String, FileHandle[]> tracksByFolder;
    private MessageBox listener;
    private float volume;

    protected MusicManager() {
        tracksByFolder = new HashMap<String, FileHandle[]>();
        // Starts from the saved musicVol preference; getFloat gives 0 when the key is missing.
        volume = Gdx.app.getPreferences("Options").getFloat("musicVol");
        state = MusicState.STOPPED;
    }

    public void setListener(MessageBox listener) {
        this.listener = listener;
    }

    public void setFolder(String folder) {
        // update passes this.folder to playFolder, so a change of folder is noticed only here.
        if (folder != null) {
            playFolder(folder);
        }
        this.folder = folder;
    }

    public void update(float delta) {
        // A null folder is replaced by EMPTY_PATH and starts a fade-out, so from the next call on,
        // playFolder is called with EMPTY_PATH.
        if (folder == null) {
            folder = MusicPreloader.EMPTY_PATH;
            startFadeOut();
        }
        else {
            // Runs every frame, so once the player stops playing, another track from the same
            // folder is queued.
            playFolder(folder);
        }

        switch (state) {
            case FADE_IN: {
                if (!player.isPlaying()) {
                    player.setVolume(0.0f);
                    player.play();
                }
                float fadeTime = 1;
                // The volume rises by volume units per second, so a full fade takes fadeTime = 1
                // second whatever the target. For example, volume 0.8 at delta 0.016 adds 0.0128
                // per frame and reaches 0.8 after about 63 frames.
                float factor = 1 / fadeTime * volume;
                // Clamped to [0, volume], so the last step lands exactly on volume and the
                // equality check below can end the fade.
                float newVolume = Math.max(0, Math.min(player.getVolume() + delta * factor, volume));
                player.setVolume(newVolume);

                if (newVolume == volume) {
                    state = MusicState.PLAYING;
                }
            } break;
            case FADE_OUT: {
                // FADE_OUT can be entered before any track has been started, so with no player it
                // simply settles to STOPPED.
                if (player == null) {
                    state = MusicState.STOPPED;
                    break;
                }
                float fadeTime = 1;
                float factor = 1 / fadeTime * volume;
                float newVolume = Math.max(0, Math.min(player.getVolume() - delta * factor, volume));
                player.setVolume(newVolume);

                // Clamping to 0 above makes this exact comparison reachable.
                if (newVolume == 0) {
                    player.stop();
                    state = MusicState.STOPPED;
                }
            } break;
            case PLAYING: {
                // When a track ends on its own, STOPPED lets the track queued by playFolder start.
                if (!player.isPlaying()) {
                    state = MusicState.STOPPED;
                }
            } break;
            case STOPPED: {
                // nextTrack is cleared after startTrack so later frames do not restart it; the new
                // player is created silent, and FADE_IN calls play.
                if (nextTrack != null) {
                    startTrack(nextTrack);
                    nextTrack = null;
                    state = MusicState.FADE_IN;
                }
            } break;
            default: {
                // Every current MusicState has a case, so this branch matters only if the enum
                // gains a constant.
                throw new RuntimeException("nieoczekiwany typ " + state);
            }
        }
    }

    /**
     * Queues a calm track and sets the running player straight to the stored volume, with no fade.
     */
    public void playCalm() {
        playFolder("music/calm/");
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void returnToMenu() {
        // Switches to the EMPTY_PATH folder through the Services singleton, then calls clear on
        // the MessageBox listener if one is set.
        Services.getMusic().setFolder(MusicPreloader.EMPTY_PATH);

        if (listener != null) {
            listener.clear();
        }
    }

    private void playFolder(String folder) {
        // A new track is chosen when there is no player, when player.isPlaying() fails, or when the
        // requested folder differs from the current one.
        if (player == null || !player.isPlaying() || (this.folder != null && !this.folder.equals(folder))) {
            chooseTrack(folder);
        }
    }

    private void startFadeOut() {
        // Dropping nextTrack means the fade ends in STOPPED with no queued track to start at once.
        state = MusicState.FADE_OUT;
        nextTrack = null;
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }

        // Unlike startFadeOut, this stops immediately with no fade.
        nextTrack = null;
        state = MusicState.STOPPED;
    }

    /**
     * The value is also the target for later fades; the running player gets it at once.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    private void chooseTrack(String folder) {
        FileHandle[] tracks = tracksByFolder.get(folder);
        // Folders must be registered by loadFolder first.
        if (tracks == null) {
            throw new RuntimeException("nieoczekiwany typ " + folder);
        }

        // An empty list leaves state, folder and nextTrack unchanged.
        if (tracks.length < 1) {
            return;
        }

        // When player.isPlaying() holds, switch to FADE_OUT so the queued track waits until STOPPED.
        if (player != null && player.isPlaying()) {
            state = MusicState.FADE_OUT;
        }

        this.folder = folder;
        // Redraws until the pick differs from currentTrack, unless the folder holds a single
        // track. For example, with tracks {a, b} and a current, only b ends the loop.
        do {
            nextTrack = tracks[new Random().nextInt(tracks.length)];
        }
        while (currentTrack != null && currentTrack.equals(nextTrack) && tracks.length != 1);
    }

    private void startTrack(FileHandle track) {
        // Asking for the current track again leaves the existing player untouched.
        if (track.equals(currentTrack)) {
            return;
        }

        currentTrack = track;

        // The previous Music is stopped and disposed before it is replaced, since each Music must
        // be disposed to release its resources.
        if (player != null) {
            player.stop();
            player.dispose();
        }

        // The name is announced only when music is audible. It is the file name without its
        // extension, with each ';' turned into a line break, so 'Song;Artist.ogg' becomes 'Song'
        // and 'Artist' on two lines.
        if (volume > 0) {
            String name = track.name().substring(0, track.name().lastIndexOf(".")).replaceAll(";", "\n");
            if (listener != null) {
                listener.enqueue(name);
            }
        }

        // Created but not played; FADE_IN starts it at volume 0.
        player = Gdx.audio.newMusic(track);
    }

    @Override
    public void dispose() {
        // Stops and releases the current player; Services.disposeAll drops this instance
        // afterwards.
        nextTrack = null;

        if (player != null) {
            player.stop();
            player.dispose();
        }
    }

    /**
     * Reads folder + "list.txt" at once through a temporary AssetManager whose String loader is
     * ShaderLoader. Each line names one track, and the folder maps to FileHandles for those names,
     * so folder must end with a separator, as in "music/calm/". An existing entry for the same
     * folder is replaced.
     */
    public void loadFolder(String folder) {
        final String listPath = folder + "list.txt";
        AssetManager assetMgr = new AssetManager();

        assetMgr.setLoader(String.class, new ShaderLoader(new InternalFileHandleResolver()));
        assetMgr.load(listPath, String.class);
        assetMgr.finishLoading();

        String list = assetMgr.get(listPath, String.class);
        assetMgr.dispose();
        // A trailing newline adds no empty entry, since String.split drops trailing empty strings.
        String[] names = list.split("\n");

        FileHandle[] tracks = new FileHandle[names.length];
        for (int i = 0; i < names.length; i += 1) {
            tracks[i] = FilePaths.getInternal(folder + names[i]);
        }

        tracksByFolder.put(folder, tracks);
    }

}
