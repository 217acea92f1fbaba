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

/**
 * Main menu screen: its layout uses two blocks sized at 40% and 60% of screenWidth, with an
 * optional animate-in sequence.
 */
public class MainMenuScreen extends AbstractGameScreen
{

	private static final String TAG = MainMenuScreen.class
		.getSimpleName();

	/**
	 * Static, so the state is shared by every menu instance. exitApp clears it so the next run
	 * connects again.
	 */
	private static boolean initialized = false;

	private final boolean animateIn;

	public MainMenuScreen(boolean animateIn)
	{
		super("fonts/CaviarDreams.ttf");
		this.animateIn = animateIn;
		// connect only once per application run
		if (!initialized
			&& !Services.getAssets().getAdListener().isPaused())
		{
			Services.getAssets().getAdListener().addObserver(null);
			initialized = true;
		}
		// Runs on every construction, unlike the one-time connect above.
		Services.getAssets().getAdListener().removeObserver(null);
	}

	/**
	 * Built fresh for each share click, so the URL comes from the "socialHubUrl" translation at
	 * that moment.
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
		Gdx.a.c(TAG, "show");
		Services.getAssets().getAdListener().activate();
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
		menuStyle.r = fontMedium;
		menuStyle.g = 1.0f;
		menuStyle.h = -1.0f;
		menuStyle.a = skin.e("menu-btn-bg");
		menuStyle.b = skin.e("menu-btn-bg-disabled");
		menuStyle.f = skin.e("menu-btn-bg-disabled");
		menuStyle.s = Dimens.size.get();
		menuStyle.x = Dimens.margin.get();

		TextButton.TextButtonStyle mainMenuStyle = new TextButton.TextButtonStyle(menuStyle);
		mainMenuStyle.r = getFontLarge();
		TextButton playButton = new TextButton(translate("play",
			new Object[]{}), mainMenuStyle);
		playButton.a(new PlayClickListener(this));

		TextButton.TextButtonStyle checkbuttonMenuStyle = new TextButton.TextButtonStyle(menuStyle);
		checkbuttonMenuStyle.r = getFontSmall();
		TextButton ballsButton = new TextButton(translate("playWithBalls",
				new Object[]{}), checkbuttonMenuStyle);
		ballsButton.a(new PlayBallsListener(this, overlay));
		TextButton randomButton = new TextButton(translate("random",
				new Object[]{}), checkbuttonMenuStyle);
		randomButton.a(new RandomLevelListener(this, randomButton));
		// Progress is read once per show, so the button is not updated if progress changes while
		// the menu is open.
		if (!Services.getPhysics().getResourceLoader().getSaveData().isChapterComplete(0)) {
			randomButton.e(true);
		}

		TextButton optionsButton = new TextButton(translate("options",
				new Object[]{}), menuStyle);
		optionsButton.a(new OptionsListener(this));
		TextButton exitButton = new TextButton(translate("exit",
				new Object[]{}), checkbuttonMenuStyle);
		exitButton.a(new ExitListener(this));
		TextButton achievementsButton = new TextButton(translate("achievements",
				new Object[]{}), checkbuttonMenuStyle);
		achievementsButton.a(new AchievementsListener(this));

		style = new Label.LabelStyle();
		style.a = getFontMedium();
		style.b = Dimens.padding.get();
		new Label(
			translate("followUsOn", new Object[]{}),
			style);

		ImageButton bg;
		bg = new ImageButton(skin.e("shareFB"));
		bg.a(new ShareFacebookListener(this));
		Container facebookEl = new Container<ImageButton>(bg);
		facebookEl.a(skin.e("btn-default"));
		bg = new ImageButton(skin.e("shareT"));
		bg.a(new ShareTwitterListener(this));
		Container twitterEl = new Container<ImageButton>(bg);
		twitterEl.a(skin.e("btn-default"));
		bg = new ImageButton(skin.e("shareG"));
		bg.a(new ShareGoogleListener(this));
		Container googleEl = new Container<ImageButton>(bg);
		googleEl.a(skin.e("btn-default"));

		// Sizes below scale with screenWidth. At 1280, playBlock is 512, menuBlock is 768 and the
		// play button gets 0.38 × 1280 ≈ 486.
		float screenWidth = getStage().h().b();
		float screenHeight = getStage().h().c();
		overlay.d(playBlock).a(screenWidth * 0.4f)
			.b(screenHeight);
		overlay.d(menuBlock).a(screenWidth * 0.6f)
			.b(screenHeight);

		playBlock.d(playButton).b(4)
			.a(screenWidth * 0.38f)
			.b(screenWidth * 0.38f).j().g().f()
			.f(30);

		playBlock.Q().f(20);
		playBlock.Q().h(20);
		Table shareGroup = new Table();
		shareGroup.d(facebookEl).g();
		shareGroup.d(googleEl);
		shareGroup.d(twitterEl).g();
		// Progress is checked only when show runs, so the button appears or disappears only on the
		// next show.
		if(!Services.getControls().getService().isDone()) {
			TextButton.TextButtonStyle buttonMenuStyle = new TextButton.TextButtonStyle(menuStyle);
			buttonMenuStyle.r = getFontSmall();
			buttonMenuStyle.a = skin.e("btn-default");
			buttonMenuStyle.b = skin.e("btn-default-clicked");
			buttonMenuStyle.f = skin.e("btn-disabled");
			TextButton removeAdsButton = new TextButton(translate("removeAds", new Object[]{}), buttonMenuStyle);
			removeAdsButton.a(new RemoveAdsListener(this));
			shareGroup.d(removeAdsButton);
		}
		playBlock.d(shareGroup).e(10).g().h();

		menuBlock.d(ballsButton).b(1)
			.a(screenWidth * 0.23f)
			.b(screenWidth * 0.23f).j().g().h().g(50);

		menuBlock.d(achievementsButton).b(2)
			.a(screenWidth * 0.26f)
			.b(screenWidth * 0.26f).j().i().f().i(30);

		menuBlock.Q();

		menuBlock.d(optionsButton).b(1)
			.a(screenWidth * 0.2f).b(screenWidth * 0.2f)
			.j().g().h().h(40);

		menuBlock.d(randomButton).b(1)
			.a(screenWidth * 0.22f)
			.b(screenWidth * 0.22f).j().i()
			.f().i(10);

		menuBlock.d(exitButton).b(1)
			.a(screenWidth * 0.19f)
			.b(screenWidth * 0.19f).j().i().h()
			.i(10);

		menuBlock.Q();

		overlay.c(true);

		// animate in
		if (Tween.getRegisteredAccessor(Actor.class) == null)
		{
			Tween.registerAccessor(Actor.class,
				new ActorAccessor());
		}

		if (animateIn)
		{
			// Every actor is first set to 0 and then tweened to 1 in order. The overlay takes
			// 0.3s, then seven actors take 0.15s each, about 1.35s in total.
			Timeline sequence = Timeline.createSequence();
			sequence.push(Tween.set(overlay, 0)
				.target(0));
			sequence.push(Tween.set(title, 0)
				.target(0));
			sequence.push(Tween.set(playButton, 0)
				.target(0));
			sequence.push(Tween.set(ballsButton, 0)
				.target(0));
			sequence.push(Tween.set(randomButton, 0)
				.target(0));
			sequence.push(Tween.set(achievementsButton, 0)
				.target(0));
			sequence.push(Tween.set(optionsButton, 0)
				.target(0));
			sequence.push(Tween.set(exitButton, 0)
				.target(0));
			sequence.push(Tween
				.to(overlay, 0, 2f * 0.15f)
				.target(1));

			// The callback fires when the whole sequence completes, after the tweens pushed below
			// as well. It passes false to the overlay, reversing the c(true) above.
			sequence.setCallback(new HideTableCallback(this, overlay));

			sequence.push(Tween.to(title, 0, 0.15f)
				.target(1));
			sequence.push(Tween
				.to(playButton, 0, 0.15f).target(1));
			sequence.push(Tween
				.to(ballsButton, 0, 0.15f).target(1));
			sequence.push(Tween
				.to(randomButton, 0, 0.15f).target(1));
			sequence.push(Tween
				.to(achievementsButton, 0, 0.15f).target(1));
			sequence.push(Tween
				.to(optionsButton, 0, 0.15f).target(1));
			sequence.push(Tween
				.to(exitButton, 0, 0.15f).target(1));

			sequence.start(tweenManager);
		}
		else
		{
			fadeIn();
		}

		// A near-zero step applies the just-started tweens' initial values right away, before any
		// real frame time passes.
		tweenManager.update(Float.MIN_VALUE);
	}

	@Override
	public void releaseResources()
	{
		super.releaseResources();
		Gdx.a.c(TAG, "dispose");
		// Only a disposed Services instance leads to exiting; otherwise only this screen's
		// resources are released.
		if (Services.isDisposed())
		{
			exitApp();
		}
	}

	@Override
	protected void onBackPressed()
	{
		// When h() is false, input is detached and a(true) is called on the overlay. A later press
		// with h() true exits.
		if (getOverlay().h())
		{
			exitApp();
		}
		else
		{
			detachInput();
			getOverlay().a(true);
		}
	}

	private void exitApp()
	{
		Gdx.a.c(TAG, "killApp");
		// Reset so a later run of the process tries to connect the client again.
		initialized = false;
		Gdx.a.d();
	}
}
