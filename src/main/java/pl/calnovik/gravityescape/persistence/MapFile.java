package pl.calnovik.gravityescape.persistence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.XmlReader;

import com.badlogic.gdx.utils.XmlWriter;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;

import pl.calnovik.gravityescape.entities.ColorPalette;
import pl.calnovik.gravityescape.entities.Debris;
import pl.calnovik.gravityescape.entities.Exit;
import pl.calnovik.gravityescape.entities.Bonus;
import pl.calnovik.gravityescape.entities.HintArrows;
import pl.calnovik.gravityescape.entities.Level;
import pl.calnovik.gravityescape.entities.ScreenWall;
import pl.calnovik.gravityescape.entities.particles.ParticleEmitter;
import pl.calnovik.gravityescape.entity.ActivatableBody;
import pl.calnovik.gravityescape.entity.ActivatableDensityBody;
import pl.calnovik.gravityescape.entity.ActivatableShape;
import pl.calnovik.gravityescape.entity.CenteredPulseBody;
import pl.calnovik.gravityescape.entity.DefaultCenteredBody;
import pl.calnovik.gravityescape.entity.LineBody;
import pl.calnovik.gravityescape.entity.PlayerEntity;
import pl.calnovik.gravityescape.entity.PulsingBody;
import pl.calnovik.gravityescape.entity2.UserEntity;
import pl.calnovik.gravityescape.gravitypoint.GravityPoint;
import pl.calnovik.gravityescape.gravitypoint.MovingGravityPoint;
import pl.calnovik.gravityescape.gravitypoint.StaticGravityPoint;
import pl.calnovik.gravityescape.gravitypoint.TrackedGravityPoint;

/**
 * Stores a level as XML. The keys written by toXml are the keys loadLevel reads back.
 */
public class MapFile extends MapProgressStore {
    // debug TAG
    private static final String TAG = MapFile.class.getSimpleName();
    // Otwiera plik grajac w trybie editMode badz nie
    public MapFile(String levelPath, boolean editMode) {
        // Path and location come from static helpers because they must be known before the
        // superclass constructor runs.
        super(getMapPath(levelPath), getLocation(levelPath, editMode));
    }

    public static String getMapPath(String levelPath) {
        // The name must equal "map-9999-1" exactly to stay at the top level. Every other name goes
        // under maps/, so "map-1-3" becomes maps/map-1-3.
        if(!levelPath.equals("map-9999-1")) {
            return "maps" + File.separator + levelPath;
        }
        else return levelPath;
    }
    /**
     * Edit mode always uses LOCAL. In play mode only "map-9999-1" is LOCAL, which matches the
     * unprefixed path from getMapPath.
     */
    public static FileLocation getLocation(String levelPath, boolean editMode) {
        if(editMode) {
            return FileLocation.LOCAL;
        } else {
            if(levelPath.equals("map-9999-1")) {
                return FileLocation.LOCAL;
            } else return FileLocation.INTERNAL;
        }
    }
    /**
     * This is the inverse of serializePositions. It strips all brackets, then ';' splits lists,
     * ',' splits points and ':' splits the two floats. "[[[1.0:2.0],[3.0:4.0]];[[5.0:6.0]]]" gives
     * one list of two points and one list of one point. A point without ':' or with text that is
     * not a number throws.
     */
    private static ArrayList<ArrayList<Vector2>> parsePositions(String arrowsString) {
        arrowsString = arrowsString.replaceAll("\\[", "");
        arrowsString = arrowsString.replaceAll("]", "");
        String xyPositions[] = arrowsString.split(";");
        ArrayList<ArrayList<Vector2>> arrows = new ArrayList<ArrayList<Vector2>>();
        for(String positionList : xyPositions) {
            ArrayList<Vector2> positions = new ArrayList<Vector2>();
            // An empty segment still adds an empty list, so "[]" yields one empty list, not none.
            if(!positionList.equals("")) {
                String positionsArray[] = positionList.split(",");
                for(String position : positionsArray) {
                    // Trimming allows spaces after commas.
                    position = position.trim();
                    String xy[] = position.split(":");
                    Vector2 startPos = new Vector2(Float.valueOf(xy[0]), Float.valueOf(xy[1]));
                    positions.add(startPos);
                }
            }
            arrows.add(positions);
        }
        return arrows;
    }
    /**
     * Writes each list as [[d:e],...] with ';' between lists. This is the form parsePositions
     * reads back.
     */
    private static String serializePositions(ArrayList<ArrayList<Vector2>> arrows) {
        StringBuilder arrowsString = new StringBuilder();
        arrowsString.append("[");
        int count = 0;
        for(ArrayList<Vector2> arrowList : arrows) {
            ++count;
            arrowsString.append("[");
            for(Vector2 arrow : arrowList) {
                arrowsString.append("[").append(arrow.d).append(":").append(arrow.e)
                        .append("]").append(",");
            }
            Gdx.a.c(TAG, arrowsString.toString());
            // For a list with points, this drops the comma after the last point.
            arrowsString.deleteCharAt(arrowsString.length() - 1);
            Gdx.a.c(TAG, arrowsString.toString());
            arrowsString.append("]");
            // The separator goes only between lists, never after the last one.
            if(count < arrows.size())
                arrowsString.append(";");
        }
        arrowsString.append("]");
        return arrowsString.toString();
    }
    /**
     * Each element is cast to a concrete class. An element of any other class throws
     * ClassCastException, and the file is not written.
     */
    public String toXml(Level l) {
        // An IOException is rethrown unchecked. The file is overwritten only after the whole
        // document is built, so a failed build leaves it as it was.
        StringWriter strWriter = new StringWriter();
        XmlWriter xmlWriter = new XmlWriter(strWriter);
        try {
            // The version is always written as "1.0". loadLevel reads the same key back into
            // version.
            xmlWriter
            .a("root")
            .a("version", "1.0")
            .a("mapchapter", l.getWorld())
            .a("maplevel", l.getLevel())
            ;
            for(UserEntity u : l.getBalls()) {
                PlayerEntity b = (PlayerEntity)u;
                xmlWriter
                .a(PlayerEntity.getTypeName())
                .a("locx", b.getPosition().d)
                .a("locy", b.getPosition().e)
                .a("force", b.getForce())
                .a("degree", b.getRotation())
                .a()
                ;
            }
            // loadLevel uses the central, orbiting and controllable flags to pick a class. These
            // keys must stay in step with its branches.
            for(GravityPoint g : l.getAttractors()) {
                ActivatableDensityBody a = (ActivatableDensityBody)g;
                xmlWriter
                .a(GravityPoint.getTypeName())
                .a("locx", a.getBody().b().d)
                .a("locy", a.getBody().b().e)
                .a("controllable", a.isEnabled())
                .a("orbiting", a.isPulling())
                .a("central", a.isReversed())
                .a("density", a.getRatio())
                .a("radius", a.getRadius())
                .a()
                ;
            }
            for(Debris m : l.getHazards()) {
                LineBody line = (LineBody)m;
                xmlWriter
                .a(Debris.getRegionName())
                .a("locx", line.getBody().b().d)
                .a("locy", line.getBody().b().e)
                .a("radius", line.getRadius())
                .a()
                ;
            }
            for(Exit e : l.getExits()) {
                ActivatableShape a = (ActivatableShape)e;
                xmlWriter
                .a(Exit.getRegionName())
                .a("locx", a.getBody().b().d)
                .a("locy", a.getBody().b().e)
                .a("radius", a.getRadius())
                .a()
                ;
            }
            for(Bonus g : l.getGoals()) {
                ActivatableBody b = (ActivatableBody)g;
                xmlWriter
                .a(Bonus.getRegionName())
                .a("locx", b.getBody().b().d)
                .a("locy", b.getBody().b().e)
                .a("radius", b.getRadius())
                .a()
                ;
            }
            for(ScreenWall t : l.getTriggers()) {
                xmlWriter
                .a(ScreenWall.typeName())
                .a("locx", t.getPosition().d)
                .a("locy", t.getPosition().e)
                .a("width", t.getWidth())
                .a("height", t.getHeight())
                .a("degree", t.getRotation())
                .a()
                ;
            }
            // Hint arrows come out in HashMap key order, which is unspecified. Each index becomes
            // its own entry.
            if(l.getStartPoint() != null) {
                HashMap<Integer, ArrayList<ArrayList<Vector2>>> arrows = l.getStartPoint().getArrows();
                for(Integer index : arrows.keySet()) {
                    xmlWriter
                    .a(HintArrows.getKey())
                    .a("index", index)
                    .a("positions", serializePositions(arrows.get(index)))
                    .a()
                    ;
                }
            }

            xmlWriter.a();

        } catch (IOException e) { throw new RuntimeException("Write IOException: ", e); }
        // Nadpisze plik
        this.file.a(strWriter.toString(), false);
        return strWriter.toString();
    }
    /**
     * If the file is missing or the read fails, root stays null and nothing is added to the level.
     * That includes the emitter and the hint arrows.
     */
    public void loadLevel(World world, Level l, boolean editMode) {
        XmlReader.Element root = null;
        XmlReader reader = new XmlReader();
        // Odczytuje mape z pliku
        if(file.d()) {
            try {
                root = reader.a(file);
            } catch (IOException e) { Gdx.a.c(TAG, "loadAsMap IOException: " + e);}
        }
        // Both modes read the same keys. Edit mode builds editor classes and play mode builds game
        // classes.
        if(root != null) {
            version = root.a("version");
            // Dodawanie do edytora
            if(editMode) {
                // Dodaj wszystkie ball
                for(XmlReader.Element entity : root.d(UserEntity.getTypeName())) {
                    Color background;

                    // One background is requested per ball, and the ball also gets a color that
                    // contrasts with it.
                    background = l.getParams().nextBackground();
                    // Text that is not a number makes Float.valueOf throw NumberFormatException,
                    // which is not caught here.
                    addBody(new PlayerEntity(world, l,
                            new Vector2(
                                    Float.valueOf(entity.a("locx", "0.0")),
                                    Float.valueOf(entity.a("locy", "0.0"))
                            ),
                            Float.valueOf(entity.a("force", "10.0")),
                            Float.valueOf(entity.a("degree", "0.0")),
                            ColorPalette.pickContrastingColor(background),
                            background)
                            , l);
                }
                // Dodaj wszystkie goal
                for(XmlReader.Element goal : root.d(Exit.getRegionName())) {
                    l.add(new ActivatableShape(world,
                            new Vector2(
                                    Float.valueOf(goal.a("locx", "0.0")),
                                    Float.valueOf(goal.a("locy", "0.0"))
                            ),
                            Float.valueOf(goal.a("radius", "2.0"))));
                }
                // Dodaj wszystkie attractor
                for(XmlReader.Element gravityPoint : root.d(GravityPoint.getTypeName())) {
                    // Missing flags give a controllable, non-orbiting, non-central point.
                    // Boolean.valueOf turns any text other than "true" (ignoring case) into false.
                    boolean controllable = Boolean.valueOf(gravityPoint.a("controllable", "true"));
                    boolean orbiting = Boolean.valueOf(gravityPoint.a("orbiting", "false"));
                    boolean central = Boolean.valueOf(gravityPoint.a("central", "false"));
                    // A pair is requested for every attractor before branching, and only its first
                    // color is used.
                    Color[] colorPair = l.getParams().nextColorPair();
                    // jesli jest to centralny gravity point
                    if(central) {
                        // Central takes precedence, so a central point ignores the orbiting flag.
                        // Density is read only for the non-controllable classes.
                        if(controllable)
                            l.add(new ActivatableDensityBody(world,
                                    new Vector2(
                                            Float.valueOf(gravityPoint.a("locx", "0.0")),
                                            Float.valueOf(gravityPoint.a("locy", "0.0"))
                                    ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                    , colorPair[0], false, true ));
                        else
                            l.add(new PulsingBody(world,
                                    new Vector2(
                                            Float.valueOf(gravityPoint.a("locx", "0.0")),
                                            Float.valueOf(gravityPoint.a("locy", "0.0"))
                                    ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                    , Float.valueOf(gravityPoint.a("density", "0.5"))
                                    , colorPair[0]
                                    , true
                            ));
                    }
                    // jesli nie jest to centralny gravity point
                    else {
                        // jesli jest to centrujacy gravity point
                        if(orbiting) {
                            if(controllable)
                                l.add(new CenteredPulseBody(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.a("locx", "0.0")),
                                                Float.valueOf(gravityPoint.a("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                        , colorPair[0], null));
                            else
                                l.add(new DefaultCenteredBody(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.a("locx", "0.0")),
                                                Float.valueOf(gravityPoint.a("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                        , Float.valueOf(gravityPoint.a("density", "0.5")),
                                        colorPair[0], null));
                        }
                        // jesli nie jest to centrujacy gravity point
                        else {
                            if(controllable)
                                l.add(new ActivatableDensityBody(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.a("locx", "0.0")),
                                                Float.valueOf(gravityPoint.a("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                        , colorPair[0]));
                            else
                                l.add(new PulsingBody(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.a("locx", "0.0")),
                                                Float.valueOf(gravityPoint.a("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                        , Float.valueOf(gravityPoint.a("density", "0.5")),
                                        colorPair[0]));
                        }
                    }
                }
                // Dodaj wszystkie coin
                for(XmlReader.Element coin : root.d(Bonus.getRegionName())) {
                    l.add(new ActivatableBody(world,
                            new Vector2(
                                    Float.valueOf(coin.a("locx", "0.0")),
                                    Float.valueOf(coin.a("locy", "0.0"))
                            ), Float.valueOf(coin.a("radius", "2.0"))
                            , l.getParams().nextForeground()));
                }
                // Dodaj wszystkie wall
                for(XmlReader.Element wall : root.d(ScreenWall.typeName())) {
                    l.add(new ScreenWall(world,
                            new Vector2(
                                    Float.valueOf(wall.a("locx", "0.0")),
                                    Float.valueOf(wall.a("locy", "0.0"))
                            ),
                            Float.valueOf(wall.a("width", "10.0")),
                            Float.valueOf(wall.a("height", "10.0")),
                            Float.valueOf(wall.a("degree", "0.0"))
                            ));
                }
                // Dodaj wsyzstkie meteorites
                for(XmlReader.Element meteor : root.d(Debris.getRegionName())) {
                    l.add(new LineBody(world,
                            new Vector2(
                                    Float.valueOf(meteor.a("locx", "0.0")),
                                    Float.valueOf(meteor.a("locy", "0.0"))
                            ),
                            Float.valueOf(meteor.a("radius", "2.0")),
                            l.getParams().nextBackground()));
                }
            }
            // Dodawanie do gry
            else {
                // Dodaj wszystkie ball
                for(XmlReader.Element entity : root.d(UserEntity.getTypeName())) {
                    Color background;

                    background = l.getParams().nextBackground();
                    // Play mode builds UserEntity where edit mode builds PlayerEntity.
                    addBody(new UserEntity(world, l,
                            new Vector2(
                                Float.valueOf(entity.a("locx", "0.0")),
                                Float.valueOf(entity.a("locy", "0.0"))
                            ),
                            Float.valueOf(entity.a("force", "10.0")),
                            Float.valueOf(entity.a("degree", "0.0")),
                            ColorPalette.pickContrastingColor(background),
                            background)
                    , l);
                }
                // Dodaj wszystkie goal
                for(XmlReader.Element goal : root.d(Exit.getRegionName())) {
                    l.add(new Exit(world,
                            new Vector2(
                                Float.valueOf(goal.a("locx", "0.0")),
                                Float.valueOf(goal.a("locy", "0.0"))
                            ),
                            Float.valueOf(goal.a("radius", "2.0"))));
                }
                // Dodaj wszystkie attractor
                for(XmlReader.Element gravityPoint : root.d(GravityPoint.getTypeName())) {
                    boolean controllable = Boolean.valueOf(gravityPoint.a("controllable", "true"));
                    boolean orbiting = Boolean.valueOf(gravityPoint.a("orbiting", "false"));
                    boolean central = Boolean.valueOf(gravityPoint.a("central", "false"));
                    Color[] colorPair = l.getParams().nextColorPair();
                    // jesli jest to centralny gravity point
                    if(central) {
                        // This follows the same table as edit mode. Central gives GravityPoint
                        // (false, true) or StaticGravityPoint with density and true. Orbiting
                        // gives MovingGravityPoint or TrackedGravityPoint. Any other point gives
                        // GravityPoint or StaticGravityPoint.
                        if(controllable)
                            l.add(new GravityPoint(world,
                                    new Vector2(
                                            Float.valueOf(gravityPoint.a("locx", "0.0")),
                                            Float.valueOf(gravityPoint.a("locy", "0.0"))
                                    ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                    , colorPair[0], false, true ));
                        else
                            l.add(new StaticGravityPoint(world,
                                    new Vector2(
                                            Float.valueOf(gravityPoint.a("locx", "0.0")),
                                            Float.valueOf(gravityPoint.a("locy", "0.0"))
                                    ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                    , Float.valueOf(gravityPoint.a("density", "0.5"))
                                    , colorPair[0]
                                    , true
                            ));
                    }
                    // jesli nie jest to centralny gravity point
                    else {
                        // jesli jest to centrujacy gravity point
                        if(orbiting) {
                            if(controllable)
                                l.add(new MovingGravityPoint(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.a("locx", "0.0")),
                                                Float.valueOf(gravityPoint.a("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                        , colorPair[0], null));
                            else
                                l.add(new TrackedGravityPoint(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.a("locx", "0.0")),
                                                Float.valueOf(gravityPoint.a("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                        , Float.valueOf(gravityPoint.a("density", "0.5")),
                                        colorPair[0], null));
                        }
                        // jesli nie jest to centrujacy gravity point
                        else {
                            if(controllable)
                                l.add(new GravityPoint(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.a("locx", "0.0")),
                                                Float.valueOf(gravityPoint.a("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                        , colorPair[0]));
                            else
                                l.add(new StaticGravityPoint(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.a("locx", "0.0")),
                                                Float.valueOf(gravityPoint.a("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.a("radius", "2.0"))
                                        , Float.valueOf(gravityPoint.a("density", "0.5")),
                                        colorPair[0]));
                        }
                    }
                }
                // Dodaj wszystkie coin
                for(XmlReader.Element goal : root.d(Bonus.getRegionName())) {
                    l.add(new Bonus(world,
                            new Vector2(
                                    Float.valueOf(goal.a("locx", "0.0")),
                                    Float.valueOf(goal.a("locy", "0.0"))
                            ),
                            Float.valueOf(goal.a("radius", "2.0")),
                            l.getParams().nextForeground()));
                }
                // Dodaj wszystkie wall
                for(XmlReader.Element goal : root.d(ScreenWall.typeName())) {
                    l.add(new ScreenWall(world,
                            new Vector2(
                                    Float.valueOf(goal.a("locx", "0.0")),
                                    Float.valueOf(goal.a("locy", "0.0"))
                            ),
                            Float.valueOf(goal.a("width", "10.0")),
                            Float.valueOf(goal.a("height", "10.0")),
                            Float.valueOf(goal.a("degree", "0.0"))
                            ));
                }
                // Dodaj wsyzstkie meteorites
                for(XmlReader.Element meteor : root.d(Debris.getRegionName())) {
                    l.add(new Debris(world,
                            new Vector2(
                                    Float.valueOf(meteor.a("locx", "0.0")),
                                    Float.valueOf(meteor.a("locy", "0.0"))
                            ),
                            Float.valueOf(meteor.a("radius", "2.0")),
                            l.getParams().nextBackground()));
                }
            }
            // Reset srodka przejscia na ekranie
            l.resetCenter();
            // Dodaje particle emitter
            l.add(new ParticleEmitter(l.getParams()));
            // Dodaje hint-arrows wczytane z pliku
            HashMap<Integer, ArrayList<ArrayList<Vector2>>> arrows = new HashMap<Integer, ArrayList<ArrayList<Vector2>>>();
            // This runs after every body and the emitter have been added. A missing index counts
            // as 0, and a repeated index keeps only the last entry.
            for(XmlReader.Element hintArrow : root.d(HintArrows.getKey())) {
                arrows.put(Integer.valueOf(hintArrow.a("index", "0"))
                    , parsePositions(hintArrow.a("positions", "[]")));
            }
            // One foreground color is requested per index, in key order.
            HashMap<Integer, Color> colors = new HashMap<Integer, Color>();
            for(Integer index : arrows.keySet()) {
                colors.put(index, l.getParams().nextForeground());
            }
            // HintArrows is added even when the file has no hint entries, with empty maps.
            l.add(new HintArrows(arrows, colors));
        }
    }
    /**
     * Both modes add their balls through here.
     */
    private void addBody(UserEntity b, Level l) {
        l.add(b);
    }
}
