package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.text.DecimalFormat;
import java.util.HashMap;

import pl.calnovik.gravityescape.GameColor;
import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.utils.ChapterData;
import pl.calnovik.gravityescape.persistence.SaveData;

public class LevelSelectScreen extends BaseScreen {
   private TextButton backButton;
   TextButton prevButton;
   TextButton nextButton;
   CheckBox editMapsCheckbox;
   int chapterIndex = 0;
   /**
    * Both maps are keyed by chapter id and indexed by level. buildLevelCell expects an entry for
    * every chapter, with at least as many elements as the chapter has levels.
    */
   HashMap<Integer, Integer[]> targetValues = new HashMap<>();
   HashMap<Integer, Integer[]> bestValues = new HashMap<>();
   private SaveData progress = Services.getPhysics().getResourceLoader().getSaveData();

   public LevelSelectScreen() {
      super("fonts/CaviarDreams.ttf");
      UnlockLoader.loadUnlocks(this.targetValues, this.bestValues);
   }

   @Override
   public void a() {
      super.a();
      Table table = this.getOverlay();
      Skin skin = this.getGameAtlas();
      TextButton.TextButtonStyle navBtnStyle = new TextButton.TextButtonStyle();
      navBtnStyle.r = this.getFontMedium();
      navBtnStyle.s = GameColor.BUTTON.getColor();
      navBtnStyle.a = skin.e("btn-default");
      navBtnStyle.b = skin.e("btn-default-clicked");
      navBtnStyle.f = skin.e("btn-disabled");
      // This is kept apart from navBtnStyle because buildChapterList changes btnStyle.r for each
      // chapter. A shared style would also change the font of the nav buttons.
      TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
      btnStyle.r = this.getFontMedium();
      btnStyle.s = GameColor.BUTTON.getColor();
      btnStyle.a = skin.e("btn-default");
      btnStyle.b = skin.e("btn-default-clicked");
      btnStyle.f = skin.e("btn-disabled");
      Label.LabelStyle labelStyle = new Label.LabelStyle();
      labelStyle.a = this.getFontSmall();
      labelStyle.b = GameColor.STATS.getColor();
      this.prevButton = new TextButton(this.translate("prevChapter", new Object[0]), navBtnStyle);
      // The listeners get the same table, skin and styles that buildChapterList takes.
      this.prevButton.a(new BallsDecrementListener(this, table, skin, btnStyle, labelStyle));
      this.nextButton = new TextButton(this.translate("nextChapter", new Object[0]), navBtnStyle);
      this.nextButton.a(new BallsIncrementListener(this, table, skin, btnStyle, labelStyle));
      this.backButton = new TextButton(this.translate("backButton", new Object[0]), navBtnStyle);
      this.backButton.a(new LevelResetListener(this));
      this.buildChapterList(table, skin, btnStyle, labelStyle);
      this.fadeIn();
      // Steps the fade-in tweens once by the smallest positive float before the first frame.
      this.getTweenManager().update(1.4E-45F);
   }

   @Override
   protected void onBackPressed() {
      this.fadeOut(new ReturnToMenuCallback(this));
   }

   private Table buildLevelCell(Label.LabelStyle labelStyle, TextButton.TextButtonStyle btnStyle, Skin skin, ChapterData chapter, int i) {
      float progress = chapter.getProgressAt(i);
      String progressStr;
      // A zero or negative progress is shown as "0pt". "#.##" keeps up to two decimals, so 12.5
      // gives "12.5pt" and 3.456 gives "3.46pt".
      if(progress > 0.0F) {
         progressStr = (new DecimalFormat("#.##")).format(chapter.getProgressAt(i)) + "pt";
      } else {
         progressStr = (new DecimalFormat("#.##")).format(0L) + "pt";
      }

      Label statsLbl = new Label(progressStr, labelStyle);
      statsLbl.d(1);
      int s1 = chapter.getStars(i);
      // This is the target minus stars earned. The bonus counts only when they match exactly, or
      // when the target is 0: target 3 with 3 stars counts, target 3 with 2 does not.
      int s2 = ((Integer[])this.targetValues.get(Integer.valueOf(chapter.getId())))[i].intValue() - s1;
      int b1 = chapter.getBestTime(i);
      // Same rule for the ball: an exact match with the stored value, or a stored value of 0.
      int b2 = ((Integer[])this.bestValues.get(Integer.valueOf(chapter.getId())))[i].intValue() - b1;
      boolean bonusEarned = s1 + s2 == 0 || s2 == 0;
      boolean ballEarned = b1 + b2 == 0 || b2 == 0;
      TextButton buildBtn = new TextButton(this.chapterLabel(chapter.getId(), i), btnStyle);
      buildBtn.a(new LevelStartListener(this, buildBtn, chapter, i));
      // Passes true for levels the save data reports as not unlocked.
      buildBtn.e(!this.progress.isUnlocked(chapter.getId(), i));
      Table levelTable = new Table();
      Table statsTable = new Table();
      statsTable.a(new LevelPreviewListener(this, chapter, i));
      // 194.8 is the cell width here, in the stats cell and in the separator formula, so all three
      // must stay equal.
      levelTable.d(buildBtn).a(194.8F).g(10.0F).i(10.0F).h(5.0F).b(72.0F);
      levelTable.Q();
      levelTable.d(statsTable).a(194.8F);
      GlyphLayout stLayout = new GlyphLayout(labelStyle.a, progressStr);
      float statsLblW = stLayout.c_3;
      // For example, with stLayout.b 40 and statsLblW 20: (194.8 - 40) / 3 - 20 = 31.6. The icons
      // are square, statsLblW on each side.
      float separator = (194.8F - stLayout.b) / 3.0F - statsLblW;
      statsTable.d(statsLbl);
      statsTable.b(skin.e("stats-bg"));
      statsTable.d(bonusEarned?new Image(skin, "bonus-ico"):new Image(skin, "bonus-locked-ico")).a(statsLblW).b(statsLblW).g(separator).e();
      statsTable.d(ballEarned?new Image(skin, "ball-ue-ico"):new Image(skin, "ball-locked-ue-ico")).a(statsLblW).b(statsLblW).g(separator).e();
      return levelTable;
   }

   private String chapterLabel(int id, int lvl) {
      // Evaluation runs left to right, so lvl + 1 is added as numbers first: level index 2 in
      // chapter 0 gives "3 " plus the text for key "0-2". Other chapters get just "3".
      String label = id == 0?lvl + 1 + " " + this.translate(id + "-" + lvl, new Object[0]):String.valueOf(lvl + 1);
      return label;
   }

   private void updateNavButtons() {
      this.prevButton.e(this.chapterIndex == 0);
      // With a single chapter, both conditions hold at once.
      this.nextButton.e(this.chapterIndex == this.progress.getChapters().size() - 1);
   }

   void buildChapterList(Table table, Skin skin, TextButton.TextButtonStyle btnStyle, Label.LabelStyle labelStyle) {
      Table levels = new Table();
      // chapterIndex must stay within the chapter list.
      ChapterData chapter = (ChapterData)this.progress.getChapters().get(this.chapterIndex);
      table.a(skin.e(chapter.getBackgroundName()));
      if(GameSettings.MAP_EDITOR) {
         CheckBox.CheckBoxStyle editCb = new CheckBox.CheckBoxStyle();
         editCb.m = skin.e("tick-on");
         editCb.n = skin.e("tick-off");
         editCb.o = skin.e("tick-over");
         editCb.r = this.getFontSmall();
         editCb.s = GameColor.TEXT.getColor();
         boolean editMaps = false;
         // The checkbox is rebuilt on every list rebuild, so its checked state is read from the
         // previous instance and carried over.
         if(this.editMapsCheckbox != null) {
            editMaps = this.editMapsCheckbox.F();
         }

         this.editMapsCheckbox = new CheckBox(" EDYTUJ  MAPY", editCb);
         this.editMapsCheckbox.d(editMaps);
         this.editMapsCheckbox.a(new BallsRefreshListener(this, table, skin, btnStyle, labelStyle));
      }

      // Chapter 0 gets the small font to fit the longer labels chapterLabel builds for it. This
      // changes the shared btnStyle.
      if(chapter.getId() == 0) {
         btnStyle.r = this.getFontSmall();
      } else {
         btnStyle.r = this.getFontMedium();
      }

      levels.Q();

      for(int level = 0; level < chapter.getProgressArray().length; ++level) {
         levels.d(this.buildLevelCell(labelStyle, btnStyle, skin, chapter, level));
         // Starts a new row after every fifth level (indices 4, 9, 14), giving rows of five.
         if((level + 1) % 5 == 0 && level != 0) {
            levels.Q().f(10.0F);
         }
      }

      this.updateNavButtons();
      Table header = new Table();
      Label.LabelStyle titleLbl = new Label.LabelStyle();
      titleLbl.a = this.getFontLarge();
      titleLbl.b = GameColor.TITLE.getColor();
      Label chapterTitle = new Label(chapter.getLabel(), titleLbl);
      chapterTitle.d(1);
      Label.LabelStyle playGamesLbl = new Label.LabelStyle();
      playGamesLbl.a = this.getFontSmall();
      playGamesLbl.b = GameColor.TIP.getColor();
      Label gplayLabel = new Label(this.translate("showScoresTip", new Object[0]), playGamesLbl);
      gplayLabel.d(16);
      gplayLabel.c(true);
      header.d(this.backButton).a(1).b().j();
      header.d(chapterTitle).a(153.6F);
      header.d(gplayLabel).i().a(870.4F);
      table.d();
      if(GameSettings.MAP_EDITOR) {
         table.d(this.editMapsCheckbox);
         table.Q();
      }

      Table all = new Table();
      all.d(this.prevButton).b(446.4F).a(76.799995F);
      all.d(levels).g(20.0F).i(20.0F).f().a(1024.0F);
      all.d(this.nextButton).b(446.4F).a(76.799995F);
      table.d(header).h(20.0F).b();
      table.Q();
      table.d(all);
   }
}
