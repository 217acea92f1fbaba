package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.e.a.b.ad;
import com.badlogic.gdx.e.a.b.am;
import com.badlogic.gdx.e.a.b.bb;
import com.badlogic.gdx.e.a.b.p;
import com.badlogic.gdx.e.a.b.q;
import com.badlogic.gdx.e.a.b.t;

import java.text.DecimalFormat;

import pl.calnovik.gravityescape.Colors;
import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.game.graphics.FontFactory;
import pl.calnovik.gravityescape.core.events.Message2;
import pl.calnovik.gravityescape.persistence.LevelResult;
import pl.calnovik.gravityescape.engine.Services;

/**
 * Builds the success and pause dialogs. Only the most recently shown dialog is kept in the field,
 * and hide() clears it.
 */
public class GameDialogs {
    private final static String tag = GameDialogs.class.getSimpleName();

    /**
     * Message types are prefixed with the class's simple name, so this value is
     * "GameDialogsDialogHidden".
     */
    public final static String DIALOG_HIDDEN = tag + "DialogHidden";
    public final static String DIALOG_RETRY = tag + "DialogRetry";

    private static com.badlogic.gdx.utils.l bundle;

    /**
     * Loaded on the first call and cached in a static field, so every GameDialogs instance shares
     * one bundle.
     */
    public static com.badlogic.gdx.utils.l getBundle() {
        if (bundle == null) {
            bundle = Services.getPhysics().getAssetManager().a("i18n/GameStrings", com.badlogic.gdx.utils.l.class);
        }
        return bundle;
    }

    /**
     * args fill the placeholders of the string stored under key.
     */
    public static String getText(String key, Object... args) {
        return getBundle().a(key, args);
    }

    private q labelStyle;
    private bb windowStyle;
    private am buttonStyle;

    private com.badlogic.gdx.e.a.b.i dialog = null;
    private t skin;

    /**
     * One font is shared by the label, window and button styles.
     */
    public GameDialogs(com.badlogic.gdx.a.f assets, t skin) {
        this.skin = skin;

        com.badlogic.gdx.graphics.g2d.e fnt = assets.a("fonts/CaviarDreams.ttf", FontFactory.class)
                .createFont(32, com.badlogic.gdx.h.b.a(), com.badlogic.gdx.h.b.b());

        labelStyle = new q();
        labelStyle.a = fnt;
        labelStyle.b = Colors.TEXT.d();

        windowStyle = new bb();
        windowStyle.b = fnt;
        windowStyle.c = Colors.TEXT.d();
        windowStyle.a = skin.e("dialog-bg");
        windowStyle.d = skin.e("dialog-stage-bg");

        buttonStyle = new am();
        buttonStyle.r = fnt;
        buttonStyle.s = Colors.BUTTON_TEXT.d();
        buttonStyle.g = 1.0f;
        buttonStyle.h = -1.0f;
        buttonStyle.a = skin.e("btn-default");
        buttonStyle.b = skin.e("btn-default-clicked");
        buttonStyle.f = skin.e("btn-disabled");
    }

    private com.badlogic.gdx.e.a.b.a_2 createRetryButton(LevelData level) {
        com.badlogic.gdx.e.a.b.n btn = new com.badlogic.gdx.e.a.b.n(skin.e("retry"));
        btn.a(new RetryListener(this, level));
        return btn;
    }

    private com.badlogic.gdx.e.a.b.a_2 createNextButton(LevelData next, LevelData level) {
        com.badlogic.gdx.e.a.b.n btn = new com.badlogic.gdx.e.a.b.n(skin.e("continue"));
        btn.a(new NextLevelListener(this, level, next));
        return btn;
    }

    private com.badlogic.gdx.e.a.b.a_2 createContinueButton() {
        com.badlogic.gdx.e.a.b.n btn = new com.badlogic.gdx.e.a.b.n(skin.e("continue"));
        btn.a(new ContinueListener(this));
        return btn;
    }

    private com.badlogic.gdx.e.a.b.a_2 createQuitButton() {
        com.badlogic.gdx.e.a.b.n btn = new com.badlogic.gdx.e.a.b.n(skin.e("quit"));
        btn.a(new QuitListener(this));
        return btn;
    }

    /**
     * top and total are cut to whole numbers by the int cast, so 12.9 shows as "12". The rows are
     * coins, gems, the stopwatch value, then the summary and total.
     */
    private ad createRewardTable(int coins, int gems, float top, float total) {
        ad t = new ad();
        com.badlogic.gdx.e.a.b.m userIco = new com.badlogic.gdx.e.a.b.m(skin.e("user-ico"));
        com.badlogic.gdx.e.a.b.m bonusIco = new com.badlogic.gdx.e.a.b.m(skin.e("bonus-ico"));
        com.badlogic.gdx.e.a.b.m stopwatchIco = new com.badlogic.gdx.e.a.b.m(skin.e("stoper-ico"));
        p coinsLab = new p("1000 x " + coins, labelStyle);
        p gemsLab = new p("500 x " + gems, labelStyle);
        p topLab = new p(String.valueOf((int) top), labelStyle);
        p totalLab = new p(getText("dialogSuccessSummary"), labelStyle);
        p resultLab = new p(String.valueOf((int) total), labelStyle);

        t.Q();
        t.d(userIco).a(51.199997F).b(51.199997F);
        t.d(coinsLab);
        t.Q();
        t.d(bonusIco).a(51.199997F).b(51.199997F);
        t.d(gemsLab);
        t.Q();
        t.d(stopwatchIco).a(51.199997F).b(51.199997F);
        t.d(topLab);
        t.Q();
        t.d(totalLab);
        t.d(resultLab);
        return t;
    }

    /**
     * The local dialog shadows the field until it is assigned just below. Any previously shown
     * dialog is dropped from the field without being hidden.
     */
    public void showDialog(com.badlogic.gdx.e.a.j stage, String title, String msg, ad customTable,
                           com.badlogic.gdx.e.a.b.a_2... buttons) {
        p lab = new p(msg, labelStyle);
        com.badlogic.gdx.e.a.b.i dialog = new PopupDialog(this, title, windowStyle);
        dialog.af().d(1);
        this.dialog = dialog;

        ad mainTable = dialog.I();
        com.badlogic.gdx.e.a.b.h cont = new com.badlogic.gdx.e.a.b.h<>(lab);
        mainTable.d(cont);

        if (customTable != null) {
            mainTable.Q();
            mainTable.d(customTable).a(8);
        }

        ad dialogTable = dialog.N();
        dialog.e(dialogTable).c();
        for (com.badlogic.gdx.e.a.b.a_2 b : buttons) {
            dialog.a(b, dialog.N().R().b);
            dialog.N().d(b).k().c();
        }

        cont.g(844.80005F);
        cont.h(10.240001F);
        dialogTable.g(10.240001F);

        dialog.a(stage, null);
        // x centres a width of 844.80005, the same constant passed to cont.g above, so the two
        // must change together.
        dialog.a((stage.i() - 844.80005F) / 2f, (stage.j() - dialog.l()) / 2f);
    }

    /**
     * Par time is shown with at most two decimals, so 12.5 shows as "12.5" and 12.0 as "12". The
     * top-time line is added only when par time is below the player's time.
     */
    public void showSuccess(com.badlogic.gdx.e.a.j stage, LevelResult levelResult) {
        String summary = getText("dialogSuccessDescription", new DecimalFormat("#.##").format(levelResult.getParTime()),
                levelResult.getLevelIndex());
        if (levelResult.getParTime() < levelResult.getTime()) {
            summary += "\n" + getText("dialogSuccessTopTime");
        }
        showDialog(stage, getText("dialogSuccessTitle"), summary,
                createRewardTable(levelResult.getCoins(), levelResult.getGems(), levelResult.getRating(), levelResult.getTotal()),
                createQuitButton(), createRetryButton(levelResult.getIcon()),
                createNextButton(levelResult.getIcon(), levelResult.getLockedIcon()));
    }

    /**
     * A pause dialog has an empty message and no reward table.
     */
    public void showPause(com.badlogic.gdx.e.a.j stage, LevelData levelId) {
        showDialog(stage, getText("dialogPauseTitle"), "", null, createQuitButton(), createRetryButton(levelId),
                createContinueButton());
    }

    /**
     * DIALOG_HIDDEN is posted before the dialog is dismissed. A second call without a new
     * showDialog throws NullPointerException, because dialog is null by then.
     */
    final void hide() {
        Message2 message = new Message2(DIALOG_HIDDEN, null, null, this, null, 0.0F);
        Services.getTextures().dispatch(message);
        dialog.a();
        dialog = null;
    }
}
