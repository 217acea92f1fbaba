/*
 * Shows one chapter of levels at a time from the saved progress: a header with back button,
 * chapter title and tip, then a grid of level cells between previous and next buttons, over a
 * per-chapter background. show creates the styles and the three nav buttons once, and
 * buildChapterList clears and refills the overlay table for the chapter at chapterIndex, so it can
 * run again with the same table and styles that the nav and checkbox listeners receive. Each cell
 * pairs a start button, disabled until the save data unlocks that level, with a strip of points
 * and two icons computed against the tables loaded in the constructor.
 */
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
   /**
    * Position in progress.getChapters(), not a chapter id; buildChapterList shows this entry and
    * updateNavButtons disables prev at 0 and next at the last index.
    */
   int chapterIndex = 0;
   /**
    * Filled by UnlockLoader in the constructor, keyed by chapter id with one value per level
    * index; buildLevelCell indexes it for every shown level, so a missing id throws
    * NullPointerException.
    */
   HashMap<Integer, Integer[]> targetValues = new HashMap<>();
   /**
    * Same layout as targetValues; compared with each level's best time.
    */
   HashMap<Integer, Integer[]> bestValues = new HashMap<>();
   /**
    * Read from the game world when the screen is constructed; in buildLevelCell a local float with
    * the same name hides it, so the unlock check there goes through this.progress.
    */
   private SaveData progress = Services.getGameServices().getGameWorld().getSaveData();

   public LevelSelectScreen() {
      super("fonts/CaviarDreams.ttf");
      UnlockLoader.loadUnlocks(this.targetValues, this.bestValues);
   }

   @Override
   public void show() {
      super.show();
      Table table = this.getOverlay();
      Skin skin = this.getGameAtlas();
      TextButton.TextButtonStyle navBtnStyle = new TextButton.TextButtonStyle();
      navBtnStyle.font = this.getFontMedium();
      navBtnStyle.fontColor = GameColor.BUTTON.getColor();
      navBtnStyle.up = skin.getDrawable("btn-default");
      navBtnStyle.down = skin.getDrawable("btn-default-clicked");
      navBtnStyle.disabled = skin.getDrawable("btn-disabled");
      // This is kept apart from navBtnStyle because buildChapterList changes btnStyle.font for each
      // chapter. A shared style would also change the font of the nav buttons.
      TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
      btnStyle.font = this.getFontMedium();
      btnStyle.fontColor = GameColor.BUTTON.getColor();
      btnStyle.up = skin.getDrawable("btn-default");
      btnStyle.down = skin.getDrawable("btn-default-clicked");
      btnStyle.disabled = skin.getDrawable("btn-disabled");
      Label.LabelStyle labelStyle = new Label.LabelStyle();
      labelStyle.font = this.getFontSmall();
      labelStyle.fontColor = GameColor.STATS.getColor();
      this.prevButton = new TextButton(this.translate("prevChapter", new Object[0]), navBtnStyle);
      this.prevButton.addListener(new BallsDecrementListener(this, table, skin, btnStyle, labelStyle));
      this.nextButton = new TextButton(this.translate("nextChapter", new Object[0]), navBtnStyle);
      this.nextButton.addListener(new BallsIncrementListener(this, table, skin, btnStyle, labelStyle));
      // The nav and back buttons are made once per show; every rebuild re-adds these same
      // instances.
      this.backButton = new TextButton(this.translate("backButton", new Object[0]), navBtnStyle);
      this.backButton.addListener(new LevelResetListener(this));
      this.buildChapterList(table, skin, btnStyle, labelStyle);
      this.fadeIn();
      this.getTweenManager().update(Float.MIN_VALUE);
   }

   @Override
   protected void onBackPressed() {
      this.fadeOut(new ReturnToMenuCallback(this));
   }

   private Table buildLevelCell(Label.LabelStyle labelStyle, TextButton.TextButtonStyle btnStyle, Skin skin, ChapterData chapter, int i) {
      float progress = chapter.getProgressAt(i);
      String progressStr;
      // Positive points keep up to two decimals, e.g. 3.456 becomes 3.46pt; zero or negative shows
      // 0pt.
      if(progress > 0.0F) {
         progressStr = (new DecimalFormat("#.##")).format(chapter.getProgressAt(i)) + "pt";
      } else {
         progressStr = (new DecimalFormat("#.##")).format(0L) + "pt";
      }

      Label statsLbl = new Label(progressStr, labelStyle);
      statsLbl.setAlignment(1);
      int stars = chapter.getStars(i);
      // starsLeft is the target minus stars earned, e.g. target 3 and 2 stars leave 1.
      int starsLeft = this.targetValues.get(Integer.valueOf(chapter.getId()))[i].intValue() - stars;
      int escaped = chapter.getBestTime(i);
      int escapedLeft = this.bestValues.get(Integer.valueOf(chapter.getId()))[i].intValue() - escaped;
      // Since stars + starsLeft is the target, the bonus icon shows as earned when the target is 0
      // or the stars equal it; ballEarned follows the same rule for times.
      boolean bonusEarned = stars + starsLeft == 0 || starsLeft == 0;
      boolean ballEarned = escaped + escapedLeft == 0 || escapedLeft == 0;
      TextButton buildBtn = new TextButton(this.chapterLabel(chapter.getId(), i), btnStyle);
      buildBtn.addListener(new LevelStartListener(this, buildBtn, chapter, i));
      // Locked levels still show their stats; only the start button is disabled.
      buildBtn.setDisabled(!this.progress.isUnlocked(chapter.getId(), i));
      Table levelTable = new Table();
      Table statsTable = new Table();
      statsTable.addListener(new LevelPreviewListener(this, chapter, i));
      levelTable.add(buildBtn).width(194.8F).padLeft(10.0F).padRight(10.0F).padBottom(5.0F).height(72.0F);
      levelTable.row();
      levelTable.add(statsTable).width(194.8F);
      GlyphLayout stLayout = new GlyphLayout(labelStyle.font, progressStr);
      // Icons are as tall as the points text in the small font.
      float iconSize = stLayout.height;
      // For example, with stLayout.width 40 and iconSize 20: (194.8 - 40) / 3 - 20 = 31.6. The icons
      // are square, iconSize on each side.
      float separator = (194.8F - stLayout.width) / 3.0F - iconSize;
      statsTable.add(statsLbl);
      statsTable.background(skin.getDrawable("stats-bg"));
      statsTable.add(bonusEarned?new Image(skin, "bonus-ico"):new Image(skin, "bonus-locked-ico")).width(iconSize).height(iconSize).padLeft(separator).center();
      statsTable.add(ballEarned?new Image(skin, "ball-ue-ico"):new Image(skin, "ball-locked-ue-ico")).width(iconSize).height(iconSize).padLeft(separator).center();
      return levelTable;
   }

   private String chapterLabel(int id, int lvl) {
      // Chapter 0 adds translated text: id 0, lvl 2 gives "3 " plus the translation of "0-2";
      // other chapters show only the number, e.g. "3".
      return id == 0?lvl + 1 + " " + this.translate(id + "-" + lvl, new Object[0]):String.valueOf(lvl + 1);
   }

   private void updateNavButtons() {
      this.prevButton.setDisabled(this.chapterIndex == 0);
      // With a single chapter both buttons end up disabled.
      this.nextButton.setDisabled(this.chapterIndex == this.progress.getChapters().size() - 1);
   }

   void buildChapterList(Table table, Skin skin, TextButton.TextButtonStyle btnStyle, Label.LabelStyle labelStyle) {
      Table levels = new Table();
      ChapterData chapter = this.progress.getChapters().get(this.chapterIndex);
      table.setBackground(skin.getDrawable(chapter.getBackgroundName()));
      if(GameSettings.MAP_EDITOR) {
         CheckBox.CheckBoxStyle editCb = new CheckBox.CheckBoxStyle();
         editCb.checkboxOn = skin.getDrawable("tick-on");
         editCb.checkboxOff = skin.getDrawable("tick-off");
         editCb.checkboxOver = skin.getDrawable("tick-over");
         editCb.font = this.getFontSmall();
         editCb.fontColor = GameColor.TEXT.getColor();
         boolean editMaps = false;
         // The checkbox is recreated on each rebuild and carries over the checked state of the
         // previous one; the first build starts unchecked.
         if(this.editMapsCheckbox != null) {
            editMaps = this.editMapsCheckbox.isChecked();
         }

         this.editMapsCheckbox = new CheckBox(" EDYTUJ  MAPY", editCb);
         this.editMapsCheckbox.setChecked(editMaps);
         this.editMapsCheckbox.addListener(new BallsRefreshListener(this, table, skin, btnStyle, labelStyle));
      }

      // btnStyle is shared by all cells, so the font must be set before the loop; chapter 0, whose
      // labels carry text, uses the small font.
      if(chapter.getId() == 0) {
         btnStyle.font = this.getFontSmall();
      } else {
         btnStyle.font = this.getFontMedium();
      }

      levels.row();

      for(int level = 0; level < chapter.getProgressArray().length; ++level) {
         levels.add(this.buildLevelCell(labelStyle, btnStyle, skin, chapter, level));
         // Breaks the row after levels 4, 9, 14 and so on, giving five cells per row with a gap of
         // 10 between rows.
         if((level + 1) % 5 == 0 && level != 0) {
            levels.row().padTop(10.0F);
         }
      }

      this.updateNavButtons();
      Table header = new Table();
      Label.LabelStyle titleLbl = new Label.LabelStyle();
      titleLbl.font = this.getFontLarge();
      titleLbl.fontColor = GameColor.TITLE.getColor();
      Label chapterTitle = new Label(chapter.getLabel(), titleLbl);
      chapterTitle.setAlignment(1);
      Label.LabelStyle playGamesLbl = new Label.LabelStyle();
      playGamesLbl.font = this.getFontSmall();
      playGamesLbl.fontColor = GameColor.TIP.getColor();
      Label gplayLabel = new Label(this.translate("showScoresTip", new Object[0]), playGamesLbl);
      gplayLabel.setAlignment(16);
      gplayLabel.setWrap(true);
      header.add(this.backButton).align(1).fill().expand();
      header.add(chapterTitle).width(153.6F);
      // Title 153.6 plus tip 870.4 makes 1024, the width of the level grid below; the back button
      // expands into what is left.
      header.add(gplayLabel).right().width(870.4F);
      // Clearing first lets buildChapterList run again without stacking a second copy of the
      // layout.
      table.clearChildren();
      if(GameSettings.MAP_EDITOR) {
         table.add(this.editMapsCheckbox);
         table.row();
      }

      Table all = new Table();
      // Total row width is 76.8 + 20 + 1024 + 20 + 76.8 = 1217.6.
      all.add(this.prevButton).height(446.4F).width(76.799995F);
      all.add(levels).padLeft(20.0F).padRight(20.0F).top().width(1024.0F);
      all.add(this.nextButton).height(446.4F).width(76.799995F);
      table.add(header).padBottom(20.0F).fill();
      table.row();
      table.add(all);
   }
}
