/*
 * Builds the main menu inside the shared overlay table. The overlay is split into a left play
 * column and a right grid of menu buttons, and each button gets a listener that calls back into
 * this screen. The listeners use fadeOut, onBackPressed and attachInput, or call services
 * directly. show lays out the widgets, then either runs an alpha fade-in timeline or calls fadeIn.
 * The constructor requests ads, and exitApp resets the static flag that limits interstitial
 * requests.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import pl.calnovik.gravityescape.Dimens;
import pl.calnovik.gravityescape.game.loading.MusicPreloader;
import pl.calnovik.gravityescape.settings.SettingsStore;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.ui.effects.ActorAccessor;

public class MainMenuScreen extends AbstractGameScreen
{

	private static final String TAG = MainMenuScreen.class
		.getSimpleName();

	/**
	 * Static, so it outlives any single menu instance and is shared by every MainMenuScreen
	 * created in the process.
	 */
	private static boolean initialized = false;

	/**
	 * Chooses, in show, between the staggered tween sequence and the plain fadeIn.
	 */
	private final boolean animateIn;

	public MainMenuScreen(boolean animateIn)
	{
		super("fonts/CaviarDreams.ttf");
		this.animateIn = animateIn;
		// connect only once per application run
		if (!initialized
			&& !Services.getAds().getAdController().isFirstRun())
		{
			// The request is skipped on the ad controller's first run. After one request the flag
			// stays set until exitApp clears it.
			Services.getAds().getAdController().requestInterstitial(null);
			initialized = true;
		}
		// Unlike the interstitial, a banner is requested on every construction.
		Services.getAds().getAdController().requestBanner(null);
	}

	/**
	 * Builds a new SettingsStore with only the translated social hub URL set. Each share listener
	 * calls this once per click.
	 */
	static SettingsStore createShareData()
	{
		SettingsStore settings = new SettingsStore();
		settings.setSocialHubUrl(translate(
			"socialHubUrl", new Object[]{}));
		return settings;
	}

	@SuppressWarnings("boxing")
	@Override
	public void show()
	{
		super.show();
		Gdx.app.debug(TAG, "show");
		Services.getAds().getAdController().showBanner();
		// Sets the music folder to MusicPreloader.EMPTY_PATH when the menu is shown.
		Services.getMusic().setFolder(MusicPreloader.EMPTY_PATH);

		Table overlay = getOverlay();

		// properties
		Skin skin = getGameAtlas();
		BitmapFont fontMedium = getFontMedium();
		TweenManager tweenManager = getTweenManager();

		// content
		Table playBlock = new Table();
		Table menuBlock = new Table();
		Label.LabelStyle style;
		Label title;
		TextButton.TextButtonStyle menuStyle;

		style = new Label.LabelStyle(getFontLarge(),
			Dimens.padding.get());
		title = new Label(
			translate("gameName", new Object[]{}),
			style);

		menuStyle = new TextButton.TextButtonStyle();
		menuStyle.font = fontMedium;
		menuStyle.pressedOffsetX = 1.0f;
		menuStyle.pressedOffsetY = -1.0f;
		menuStyle.up = skin.getDrawable("menu-btn-bg");
		menuStyle.down = skin.getDrawable("menu-btn-bg-disabled");
		menuStyle.disabled = skin.getDrawable("menu-btn-bg-disabled");
		menuStyle.fontColor = Dimens.size.get();
		menuStyle.disabledFontColor = Dimens.margin.get();

		// The copy constructors let the main, small-font and ad styles differ only in the fields
		// they override, and leave menuStyle unchanged.
		TextButton.TextButtonStyle mainMenuStyle = new TextButton.TextButtonStyle(menuStyle);
		mainMenuStyle.font = getFontLarge();
		TextButton playButton = new TextButton(translate("play",
			new Object[]{}), mainMenuStyle);
		playButton.addListener(new PlayClickListener(this));

		TextButton.TextButtonStyle checkbuttonMenuStyle = new TextButton.TextButtonStyle(menuStyle);
		checkbuttonMenuStyle.font = getFontSmall();
		TextButton ballsButton = new TextButton(translate("playWithBalls",
				new Object[]{}), checkbuttonMenuStyle);
		ballsButton.addListener(new PlayBallsListener(this, overlay));
		TextButton randomButton = new TextButton(translate("random",
				new Object[]{}), checkbuttonMenuStyle);
		randomButton.addListener(new RandomLevelListener(this, randomButton));
		// The random button starts disabled until chapter 0 is complete in the save data. Its
		// listener then ignores clicks, apart from the sound.
		if (!Services.getGameServices().getGameWorld().getSaveData().isChapterComplete(0)) {
			randomButton.setDisabled(true);
		}

		TextButton optionsButton = new TextButton(translate("options",
				new Object[]{}), menuStyle);
		optionsButton.addListener(new OptionsListener(this));
		TextButton exitButton = new TextButton(translate("exit",
				new Object[]{}), checkbuttonMenuStyle);
		exitButton.addListener(new ExitListener(this));
		TextButton achievementsButton = new TextButton(translate("achievements",
				new Object[]{}), checkbuttonMenuStyle);
		achievementsButton.addListener(new AchievementsListener(this));

		style = new Label.LabelStyle();
		style.font = getFontMedium();
		style.fontColor = Dimens.padding.get();
		new Label(
			translate("followUsOn", new Object[]{}),
			style);

		ImageButton shareButton;
		shareButton = new ImageButton(skin.getDrawable("shareFB"));
		shareButton.addListener(new ShareFacebookListener(this));
		Container facebookEl = new Container<ImageButton>(shareButton);
		facebookEl.setBackground(skin.getDrawable("btn-default"));
		shareButton = new ImageButton(skin.getDrawable("shareT"));
		shareButton.addListener(new ShareTwitterListener(this));
		Container twitterEl = new Container<ImageButton>(shareButton);
		twitterEl.setBackground(skin.getDrawable("btn-default"));
		shareButton = new ImageButton(skin.getDrawable("shareG"));
		shareButton.addListener(new ShareGoogleListener(this));
		Container googleEl = new Container<ImageButton>(shareButton);
		googleEl.setBackground(skin.getDrawable("btn-default"));

		// Sizes use world units from the stage viewport, not pixels. The two columns take 0.4 and
		// 0.6 of the width, so together they fill it.
		float screenWidth = getStage().getViewport().getWorldWidth();
		float screenHeight = getStage().getViewport().getWorldHeight();
		overlay.add(playBlock).width(screenWidth * 0.4f)
			.height(screenHeight);
		overlay.add(menuBlock).width(screenWidth * 0.6f)
			.height(screenHeight);

		// Square play button with side 0.38 of the width; for a world width of 800 that is 304
		// units.
		playBlock.add(playButton).colspan(4)
			.width(screenWidth * 0.38f)
			.height(screenWidth * 0.38f).expand().left().top()
			.padTop(30);

		playBlock.row().padTop(20);
		playBlock.row().padBottom(20);
		Table shareGroup = new Table();
		shareGroup.add(facebookEl).left();
		shareGroup.add(googleEl);
		shareGroup.add(twitterEl).left();
		// The remove-ads button is added to the share row only while the controls service reports
		// isDone() false.
		if(!Services.getControls().getService().isDone()) {
			TextButton.TextButtonStyle buttonMenuStyle = new TextButton.TextButtonStyle(menuStyle);
			buttonMenuStyle.font = getFontSmall();
			buttonMenuStyle.up = skin.getDrawable("btn-default");
			buttonMenuStyle.down = skin.getDrawable("btn-default-clicked");
			buttonMenuStyle.disabled = skin.getDrawable("btn-disabled");
			TextButton removeAdsButton = new TextButton(translate("removeAds", new Object[]{}), buttonMenuStyle);
			removeAdsButton.addListener(new RemoveAdsListener(this));
			shareGroup.add(removeAdsButton);
		}
		playBlock.add(shareGroup).pad(10).left().bottom();

		// Each menu button is square, with both side lengths taken from the world width. At width
		// 800 the balls button is 184 units.
		menuBlock.add(ballsButton).colspan(1)
			.width(screenWidth * 0.23f)
			.height(screenWidth * 0.23f).expand().left().bottom().padLeft(50);

		menuBlock.add(achievementsButton).colspan(2)
			.width(screenWidth * 0.26f)
			.height(screenWidth * 0.26f).expand().right().top().padRight(30);

		menuBlock.row();

		menuBlock.add(optionsButton).colspan(1)
			.width(screenWidth * 0.2f).height(screenWidth * 0.2f)
			.expand().left().bottom().padBottom(40);

		menuBlock.add(randomButton).colspan(1)
			.width(screenWidth * 0.22f)
			.height(screenWidth * 0.22f).expand().right()
			.top().padRight(10);

		menuBlock.add(exitButton).colspan(1)
			.width(screenWidth * 0.19f)
			.height(screenWidth * 0.19f).expand().right().bottom()
			.padRight(10);

		menuBlock.row();

		// HideTableCallback sets this back to false when the animate-in sequence completes.
		overlay.setTransform(true);

		// animate in
		if (Tween.getRegisteredAccessor(Actor.class) == null)
		{
			// Tween.registerAccessor is global to the tween engine, so the null check keeps later
			// menu instances from registering the accessor again.
			Tween.registerAccessor(Actor.class,
				new ActorAccessor());
		}

		if (animateIn)
		{
			// First every widget is set to alpha 0 at once. Then the overlay fades in over 0.3 s
			// and each button follows in turn over 0.15 s. That gives 0.3 + 7 × 0.15 = 1.35 s in
			// all.
			Timeline sequence = Timeline.createSequence();
			sequence.push(Tween.set(overlay, ActorAccessor.ALPHA)
				.target(0));
			sequence.push(Tween.set(title, ActorAccessor.ALPHA)
				.target(0));
			sequence.push(Tween.set(playButton, ActorAccessor.ALPHA)
				.target(0));
			sequence.push(Tween.set(ballsButton, ActorAccessor.ALPHA)
				.target(0));
			sequence.push(Tween.set(randomButton, ActorAccessor.ALPHA)
				.target(0));
			sequence.push(Tween.set(achievementsButton, ActorAccessor.ALPHA)
				.target(0));
			sequence.push(Tween.set(optionsButton, ActorAccessor.ALPHA)
				.target(0));
			sequence.push(Tween.set(exitButton, ActorAccessor.ALPHA)
				.target(0));
			sequence.push(Tween
				.to(overlay, ActorAccessor.ALPHA, 2f * 0.15f)
				.target(1));

			// The callback fires when the whole sequence completes, after the tweens pushed below
			// as well. It passes false to the overlay, reversing the setTransform(true) above.
			sequence.setCallback(new HideTableCallback(this, overlay));

			sequence.push(Tween.to(title, ActorAccessor.ALPHA, 0.15f)
				.target(1));
			sequence.push(Tween
				.to(playButton, ActorAccessor.ALPHA, 0.15f).target(1));
			sequence.push(Tween
				.to(ballsButton, ActorAccessor.ALPHA, 0.15f).target(1));
			sequence.push(Tween
				.to(randomButton, ActorAccessor.ALPHA, 0.15f).target(1));
			sequence.push(Tween
				.to(achievementsButton, ActorAccessor.ALPHA, 0.15f).target(1));
			sequence.push(Tween
				.to(optionsButton, ActorAccessor.ALPHA, 0.15f).target(1));
			sequence.push(Tween
				.to(exitButton, ActorAccessor.ALPHA, 0.15f).target(1));

			// The sequence lives in the screen's tween manager, which advances it with later
			// updates.
			sequence.start(tweenManager);
		}
		else
		{
			fadeIn();
		}

		// A near-zero step starts the queued tweens right away, so the zero-alpha sets apply
		// before the first frame is drawn.
		tweenManager.update(Float.MIN_VALUE);
	}

	@Override
	public void releaseResources()
	{
		super.releaseResources();
		Gdx.app.debug(TAG, "dispose");
		// exitApp runs here only when Services reports that it is disposed; otherwise release
		// stops after the base class's cleanup.
		if (Services.isDisposed())
		{
			exitApp();
		}
	}

	@Override
	protected void onBackPressed()
	{
		// When isVisible() is false, input is detached and setVisible(true) is called on the overlay.
		// A later press with isVisible() true exits.
		if (getOverlay().isVisible())
		{
			exitApp();
		}
		else
		{
			detachInput();
			getOverlay().setVisible(true);
		}
	}

	private void exitApp()
	{
		Gdx.app.debug(TAG, "killApp");
		// Clearing the static flag lets a later MainMenuScreen in the same process request the
		// interstitial again.
		initialized = false;
		Gdx.app.exit();
	}
}
