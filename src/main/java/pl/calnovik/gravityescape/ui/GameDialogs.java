/*
 * Builds the in-game popup dialogs, a level-success summary and a pause menu, on a scene2d Stage.
 * The constructor makes one font and the label, window and button styles that every dialog shares.
 * showSuccess and showPause build their message and buttons and pass them to showDialog, which
 * lays out the dialog and keeps it as the current one. Each button's listener later calls hide,
 * which dispatches DIALOG_HIDDEN through the message dispatcher and removes that dialog, so hide
 * needs a dialog to have been shown first.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import com.badlogic.gdx.utils.I18NBundle;

import java.text.DecimalFormat;

import pl.calnovik.gravityescape.Colors;
import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.game.graphics.FontFactory;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.persistence.LevelResult;
import pl.calnovik.gravityescape.engine.Services;

public class GameDialogs {
    private final static String tag = GameDialogs.class.getSimpleName();

    /**
     * Message codes carry the simple class name as a prefix, so DIALOG_HIDDEN is
     * "GameDialogsDialogHidden"; RetryListener sends DIALOG_RETRY.
     */
    public final static String DIALOG_HIDDEN = tag + "DialogHidden";
    public final static String DIALOG_RETRY = tag + "DialogRetry";

    private static I18NBundle bundle;

    /**
     * The bundle is fetched from the shared asset manager on first use and cached in a static
     * field, so it must already be loaded there before any text is requested.
     */
    public static I18NBundle getBundle() {
        if (bundle == null) {
            bundle = Services.getGameServices().getAssetManager().get("i18n/GameStrings", I18NBundle.class);
        }
        return bundle;
    }

    /**
     * Looks the key up in the bundle and fills its placeholders from args in order.
     */
    public static String getText(String key, Object... args) {
        return getBundle().format(key, args);
    }

    private Label.LabelStyle labelStyle;
    private Window.WindowStyle windowStyle;
    private TextButton.TextButtonStyle buttonStyle;

    /**
     * The dialog currently on screen, or null once hide has run; showDialog overwrites it.
     */
    private Dialog dialog = null;
    private Skin skin;

    public GameDialogs(AssetManager assets, Skin skin) {
        this.skin = skin;

        // One font, created at size 32 against the current screen size, is shared by labels,
        // window titles and buttons.
        BitmapFont fnt = assets.get("fonts/CaviarDreams.ttf", FontFactory.class)
                .createFont(32, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        labelStyle = new Label.LabelStyle();
        labelStyle.font = fnt;
        // Colours are copied with cpy so that a later change to a style's colour cannot alter the
        // shared Colors constants.
        labelStyle.fontColor = Colors.TEXT.cpy();

        windowStyle = new Window.WindowStyle();
        windowStyle.titleFont = fnt;
        windowStyle.titleFontColor = Colors.TEXT.cpy();
        windowStyle.background = skin.getDrawable("dialog-bg");
        windowStyle.stageBackground = skin.getDrawable("dialog-stage-bg");

        buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = fnt;
        buttonStyle.fontColor = Colors.BUTTON_TEXT.cpy();
        // While pressed, the button content shifts one unit right and one unit down.
        buttonStyle.pressedOffsetX = 1.0f;
        buttonStyle.pressedOffsetY = -1.0f;
        buttonStyle.up = skin.getDrawable("btn-default");
        buttonStyle.down = skin.getDrawable("btn-default-clicked");
        buttonStyle.disabled = skin.getDrawable("btn-disabled");
    }

    private Button createRetryButton(LevelData level) {
        ImageButton btn = new ImageButton(skin.getDrawable("retry"));
        btn.addListener(new RetryListener(this, level));
        return btn;
    }

    /**
     * The parameters are next, then level, but NextLevelListener takes level, then next, so this
     * method's first argument ends up in the listener's next field.
     */
    private Button createNextButton(LevelData next, LevelData level) {
        ImageButton btn = new ImageButton(skin.getDrawable("continue"));
        btn.addListener(new NextLevelListener(this, level, next));
        return btn;
    }

    private Button createContinueButton() {
        ImageButton btn = new ImageButton(skin.getDrawable("continue"));
        btn.addListener(new ContinueListener(this));
        return btn;
    }

    private Button createQuitButton() {
        ImageButton btn = new ImageButton(skin.getDrawable("quit"));
        btn.addListener(new QuitListener(this));
        return btn;
    }

    /**
     * Four rows of icon and label: coins, gems, top, and a summary label beside the total. top and
     * total are cast to int, which truncates, so a value of 2.9 shows as 2.
     */
    private Table createRewardTable(int coins, int gems, float top, float total) {
        Table t = new Table();
        Image userIco = new Image(skin.getDrawable("user-ico"));
        Image bonusIco = new Image(skin.getDrawable("bonus-ico"));
        Image stopwatchIco = new Image(skin.getDrawable("stoper-ico"));
        Label coinsLab = new Label("1000 x " + coins, labelStyle);
        Label gemsLab = new Label("500 x " + gems, labelStyle);
        Label topLab = new Label(String.valueOf((int) top), labelStyle);
        Label totalLab = new Label(getText("dialogSuccessSummary"), labelStyle);
        Label resultLab = new Label(String.valueOf((int) total), labelStyle);

        t.row();
        // Each icon is forced into a 51.2 by 51.2 cell, whatever the drawable's own size.
        t.add(userIco).width(51.199997F).height(51.199997F);
        t.add(coinsLab);
        t.row();
        t.add(bonusIco).width(51.199997F).height(51.199997F);
        t.add(gemsLab);
        t.row();
        t.add(stopwatchIco).width(51.199997F).height(51.199997F);
        t.add(topLab);
        t.row();
        t.add(totalLab);
        t.add(resultLab);
        return t;
    }

    public void showDialog(Stage stage, String title, String msg, Table customTable,
                           Button... buttons) {
        Label lab = new Label(msg, labelStyle);
        Dialog dialog = new PopupDialog(this, title, windowStyle);
        // Alignment 1 is Align.center, so the title is centred.
        dialog.getTitleLabel().setAlignment(1);
        this.dialog = dialog;

        Table mainTable = dialog.getContentTable();
        // The message is wrapped in a Container so that its width and padding can be set below.
        Container cont = new Container<>(lab);
        mainTable.add(cont);

        if (customTable != null) {
            mainTable.row();
            // Align 8 is Align.left, so the reward table sits against the left side of its cell.
            mainTable.add(customTable).align(8);
        }

        Table dialogTable = dialog.getButtonTable();
        // fillX here, together with expandX and fillX on each button, spreads the buttons across
        // the full width of the dialog and shares the extra space among them.
        dialog.getCell(dialogTable).fillX();
        for (Button b : buttons) {
            // Each button is tied to its index for Dialog's result callback, 0, 1, 2 in the order
            // given; PopupDialog ignores that value.
            dialog.setObject(b, dialog.getButtonTable().getCells().size);
            dialog.getButtonTable().add(b).expandX().fillX();
        }

        cont.width(844.80005F);
        cont.pad(10.240001F);
        dialogTable.pad(10.240001F);

        // show with a null action adds the dialog to the stage with no fade-in and packs it, so
        // getHeight on the next line reflects the content.
        dialog.show(stage, null);
        // x centres a width of 844.80005, the same constant passed to cont.width above, so the two
        // must change together.
        dialog.setPosition((stage.getWidth() - 844.80005F) / 2f, (stage.getHeight() - dialog.getHeight()) / 2f);
    }

    public void showSuccess(Stage stage, LevelResult levelResult) {
        // Elapsed time is formatted with at most two decimals, so 7.126 becomes "7.13" and 7.5
        // stays "7.5"; the death count fills the second placeholder.
        String summary = getText("dialogSuccessDescription", new DecimalFormat("#.##").format(levelResult.getElapsedTime()),
                levelResult.getDeaths());
        // The comparison is strict, so finishing exactly on par time adds no top-time line.
        if (levelResult.getElapsedTime() < levelResult.getParTime()) {
            summary += "\n" + getText("dialogSuccessTopTime");
        }
        // Buttons run quit, retry, next from left to right, and their indices follow the same
        // order.
        showDialog(stage, getText("dialogSuccessTitle"), summary,
                createRewardTable(levelResult.getCoins(), levelResult.getGems(), levelResult.getRating(), levelResult.getTotal()),
                createQuitButton(), createRetryButton(levelResult.getLevel()),
                createNextButton(levelResult.getLevel(), levelResult.getNextLevel()));
    }

    public void showPause(Stage stage, LevelData level) {
        // The pause dialog has an empty message and no reward table; its third button only closes
        // the dialog.
        showDialog(stage, getText("dialogPauseTitle"), "", null, createQuitButton(), createRetryButton(level),
                createContinueButton());
    }

    /**
     * DIALOG_HIDDEN is dispatched, with this as sender, before the dialog is removed. If no dialog
     * is shown, the remove call throws NullPointerException.
     */
    final void hide() {
        Message message = new Message(DIALOG_HIDDEN, null, null, this, null, 0.0F);
        Services.getMessageDispatcher().dispatch(message);
        dialog.remove();
        dialog = null;
    }
}
