/*
 * Converts a level between its entity objects and an XML map file kept by the MapProgressStore
 * superclass, whose file field both main methods use. The constructor turns a level path into a
 * map path and a storage location before passing both up. toXml walks each entity list of a Level,
 * writes one child element per entity under a versioned root, overwrites the file and returns the
 * text. loadLevel parses the file and builds editor body classes when editMode is set, otherwise
 * game classes; both branches then reset the level center and add a particle emitter and the hint
 * arrows.
 */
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

public class MapFile extends MapProgressStore {
    // debug TAG
    private static final String TAG = MapFile.class.getSimpleName();
    // Otwiera plik grajac w trybie editMode badz nie
    public MapFile(String levelPath, boolean editMode) {
        // getMapPath and getLocation are static because they run inside the super call, where Java
        // allows no instance method calls.
        super(getMapPath(levelPath), getLocation(levelPath, editMode));
    }

    /**
     * Prefixes the path with the maps directory and the host separator, except for the literal
     * path map-9999-1, which is returned as is. Example: map-2-5 becomes maps/map-2-5 where the
     * separator is '/'.
     */
    public static String getMapPath(String levelPath) {
        if(!levelPath.equals("map-9999-1")) {
            return "maps" + File.separator + levelPath;
        }
        else return levelPath;
    }
    /**
     * Edit mode always yields LOCAL. In play mode only the literal path map-9999-1 yields LOCAL
     * and every other path INTERNAL; getMapPath checks the same literal, so that path also skips
     * the maps prefix.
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
     * Reads the format serializePositions writes by first removing every bracket, then splitting
     * lists on ';', points on ',' and coordinates on ':'. Example:
     * [[[1.0:2.0],[3.0:4.0]];[[5.0:6.0]]] strips to 1.0:2.0,3.0:4.0;5.0:6.0, which gives one list
     * of two points and one list of one point.
     */
    private static ArrayList<ArrayList<Vector2>> parsePositions(String arrowsString) {
        // '[' is escaped because it opens a character class in a regex; a lone ']' is already
        // literal.
        arrowsString = arrowsString.replaceAll("\\[", "");
        arrowsString = arrowsString.replaceAll("]", "");
        // split drops trailing empty strings, so a trailing ';' adds no list; the default "[]"
        // strips to an empty string, which split returns as a single empty element.
        String xyPositions[] = arrowsString.split(";");
        ArrayList<ArrayList<Vector2>> arrows = new ArrayList<ArrayList<Vector2>>();
        for(String positionList : xyPositions) {
            ArrayList<Vector2> positions = new ArrayList<Vector2>();
            // An empty segment still adds an empty list, keeping list positions aligned; the
            // default "[]" therefore yields one empty list.
            if(!positionList.equals("")) {
                String positionsArray[] = positionList.split(",");
                for(String position : positionsArray) {
                    // Spaces around a point are allowed. Each point must be x:y with two numbers:
                    // without ':' xy has one element and xy[1] throws
                    // ArrayIndexOutOfBoundsException, and non-numeric text makes Float.valueOf
                    // throw NumberFormatException.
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
     * Writes each list as [[x:y],...] with ';' between lists. This is the form parsePositions
     * reads back.
     */
    private static String serializePositions(ArrayList<ArrayList<Vector2>> arrows) {
        // Example: lists [(1,2),(3,4)] and [(5,6)] give [[[1.0:2.0],[3.0:4.0]];[[5.0:6.0]]]; an
        // empty outer list gives [].
        StringBuilder arrowsString = new StringBuilder();
        arrowsString.append("[");
        // count tracks the list number so ';' goes only between lists and never after the last
        // one.
        int count = 0;
        for(ArrayList<Vector2> arrowList : arrows) {
            ++count;
            arrowsString.append("[");
            for(Vector2 arrow : arrowList) {
                arrowsString.append("[").append(arrow.x).append(":").append(arrow.y)
                        .append("]").append(",");
            }
            Gdx.app.debug(TAG, arrowsString.toString());
            // For a non-empty list this removes the comma after its last point.
            arrowsString.deleteCharAt(arrowsString.length() - 1);
            Gdx.app.debug(TAG, arrowsString.toString());
            arrowsString.append("]");
            if(count < arrows.size())
                arrowsString.append(";");
        }
        arrowsString.append("]");
        return arrowsString.toString();
    }
    /**
     * The whole document is built in memory first and the file is written only after the root is
     * closed, so an IOException from the writer becomes a RuntimeException before the file is
     * touched. The returned text is exactly what was written.
     */
    public String toXml(Level l) {
        StringWriter strWriter = new StringWriter();
        XmlWriter xmlWriter = new XmlWriter(strWriter);
        try {
            // The root stays open until the pop after the last loop, so every entity element below
            // nests inside it; each child pops itself before the next one starts. version is
            // always written as 1.0.
            xmlWriter
            .element("root")
            .attribute("version", "1.0")
            .attribute("mapchapter", l.getWorld())
            .attribute("maplevel", l.getLevel())
            ;
            // Each list element is cast to an editor class: PlayerEntity here, then
            // ActivatableDensityBody, LineBody, ActivatableShape and ActivatableBody below. An
            // element of any other class makes its cast throw ClassCastException. Walls and hint
            // arrows are written without a cast.
            for(UserEntity u : l.getBalls()) {
                PlayerEntity b = (PlayerEntity)u;
                xmlWriter
                .element(PlayerEntity.getTypeName())
                .attribute("locx", b.getPosition().x)
                .attribute("locy", b.getPosition().y)
                .attribute("force", b.getForce())
                .attribute("degree", b.getRotation())
                .pop()
                ;
            }
            // The flags are written under the names loadLevel reads: isEnabled as controllable,
            // isPulling as orbiting and isReversed as central; getRatio is stored as density.
            for(GravityPoint g : l.getAttractors()) {
                ActivatableDensityBody a = (ActivatableDensityBody)g;
                xmlWriter
                .element(GravityPoint.getTypeName())
                .attribute("locx", a.getBody().getPosition().x)
                .attribute("locy", a.getBody().getPosition().y)
                .attribute("controllable", a.isEnabled())
                .attribute("orbiting", a.isPulling())
                .attribute("central", a.isReversed())
                .attribute("density", a.getRatio())
                .attribute("radius", a.getRadius())
                .pop()
                ;
            }
            for(Debris m : l.getHazards()) {
                LineBody line = (LineBody)m;
                xmlWriter
                .element(Debris.getTypeName())
                .attribute("locx", line.getBody().getPosition().x)
                .attribute("locy", line.getBody().getPosition().y)
                .attribute("radius", line.getRadius())
                .pop()
                ;
            }
            for(Exit e : l.getExits()) {
                ActivatableShape a = (ActivatableShape)e;
                xmlWriter
                .element(Exit.getTypeName())
                .attribute("locx", a.getBody().getPosition().x)
                .attribute("locy", a.getBody().getPosition().y)
                .attribute("radius", a.getRadius())
                .pop()
                ;
            }
            for(Bonus g : l.getGoals()) {
                ActivatableBody b = (ActivatableBody)g;
                xmlWriter
                .element(Bonus.getTypeName())
                .attribute("locx", b.getBody().getPosition().x)
                .attribute("locy", b.getBody().getPosition().y)
                .attribute("radius", b.getRadius())
                .pop()
                ;
            }
            for(ScreenWall t : l.getTriggers()) {
                xmlWriter
                .element(ScreenWall.typeName())
                .attribute("locx", t.getPosition().x)
                .attribute("locy", t.getPosition().y)
                .attribute("width", t.getWidth())
                .attribute("height", t.getHeight())
                .attribute("degree", t.getRotation())
                .pop()
                ;
            }
            // A level without hint arrows writes no arrow elements. Keys come from a HashMap, so
            // elements follow its iteration order; loadLevel keys them by index again when
            // reading.
            if(l.getHintArrows() != null) {
                HashMap<Integer, ArrayList<ArrayList<Vector2>>> arrows = l.getHintArrows().getArrows();
                for(Integer index : arrows.keySet()) {
                    xmlWriter
                    .element(HintArrows.getKey())
                    .attribute("index", index)
                    .attribute("positions", serializePositions(arrows.get(index)))
                    .pop()
                    ;
                }
            }

            // Closes the root element opened at the top.
            xmlWriter.pop();

        } catch (IOException e) { throw new RuntimeException("Write IOException: ", e); }
        // Nadpisze plik
        this.file.writeString(strWriter.toString(), false);
        return strWriter.toString();
    }
    /**
     * Builds every entity of the map file into l and the world. A missing file, or an IOException
     * that is only logged at debug level, leaves root null; then nothing is added and version
     * keeps its previous value.
     */
    public void loadLevel(World world, Level l, boolean editMode) {
        XmlReader.Element root = null;
        XmlReader reader = new XmlReader();
        // Odczytuje mape z pliku
        if(file.exists()) {
            try {
                root = reader.parse(file);
            } catch (IOException e) { Gdx.app.debug(TAG, "loadAsMap IOException: " + e);}
        }
        if(root != null) {
            // Only the version attribute of the root is read; the mapchapter and maplevel
            // attributes written by toXml are not used here.
            version = root.getAttribute("version");
            // Dodawanie do edytora
            if(editMode) {
                // Dodaj wszystkie ball
                for(XmlReader.Element entity : root.getChildrenByName(UserEntity.getTypeName())) {
                    // The next* calls on the level's params happen in this loop order, once per
                    // element: balls, exits, attractors, coins, walls, debris, then hint arrows.
                    // Reordering the loops changes which entity receives which draw.
                    Color background;

                    // The same background goes both to ColorPalette.pickContrastingColor and into
                    // the ball as its background argument, so one draw sets both.
                    background = l.getParams().nextBackground();
                    // Balls go through addBody rather than l.add. Missing attributes default to
                    // the origin, force 10 and rotation 0.
                    addBody(new PlayerEntity(world, l,
                            new Vector2(
                                    Float.valueOf(entity.getAttribute("locx", "0.0")),
                                    Float.valueOf(entity.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(entity.getAttribute("force", "10.0")),
                            Float.valueOf(entity.getAttribute("degree", "0.0")),
                            ColorPalette.pickContrastingColor(background),
                            background)
                            , l);
                }
                // Dodaj wszystkie goal
                for(XmlReader.Element goal : root.getChildrenByName(Exit.getTypeName())) {
                    // Editor exits are ActivatableShape; the play branch builds Exit from the same
                    // attributes. radius defaults to 2.
                    l.add(new ActivatableShape(world,
                            new Vector2(
                                    Float.valueOf(goal.getAttribute("locx", "0.0")),
                                    Float.valueOf(goal.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(goal.getAttribute("radius", "2.0"))));
                }
                // Dodaj wszystkie attractor
                for(XmlReader.Element gravityPoint : root.getChildrenByName(GravityPoint.getTypeName())) {
                    // Boolean.valueOf gives true only for the text true in any case, so a
                    // misspelled flag reads as false. With no flags at all an element is a
                    // controllable point that is neither orbiting nor central.
                    boolean controllable = Boolean.valueOf(gravityPoint.getAttribute("controllable", "true"));
                    boolean orbiting = Boolean.valueOf(gravityPoint.getAttribute("orbiting", "false"));
                    boolean central = Boolean.valueOf(gravityPoint.getAttribute("central", "false"));
                    // A color pair is drawn for every attractor, though only its first color is
                    // used.
                    Color[] colorPair = l.getParams().nextColorPair();
                    // jesli jest to centralny gravity point
                    if(central) {
                        // central is tested before orbiting, so a point with both flags takes this
                        // path. Editor classes: central gives ActivatableDensityBody with extra
                        // arguments false and true, or PulsingBody; orbiting gives
                        // CenteredPulseBody or DefaultCenteredBody; neither gives
                        // ActivatableDensityBody or PulsingBody. Only the non-controllable classes
                        // receive density, default 0.5.
                        if(controllable)
                            l.add(new ActivatableDensityBody(world,
                                    new Vector2(
                                            Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                            Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                    ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                    , colorPair[0], false, true ));
                        else
                            l.add(new PulsingBody(world,
                                    new Vector2(
                                            Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                            Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                    ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                    , Float.valueOf(gravityPoint.getAttribute("density", "0.5"))
                                    , colorPair[0]
                                    , true
                            ));
                    }
                    // jesli nie jest to centralny gravity point
                    else {
                        // jesli jest to centrujacy gravity point
                        if(orbiting) {
                            // Both orbiting classes receive null as their last argument.
                            if(controllable)
                                l.add(new CenteredPulseBody(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                                Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                        , colorPair[0], null));
                            else
                                l.add(new DefaultCenteredBody(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                                Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                        , Float.valueOf(gravityPoint.getAttribute("density", "0.5")),
                                        colorPair[0], null));
                        }
                        // jesli nie jest to centrujacy gravity point
                        else {
                            if(controllable)
                                l.add(new ActivatableDensityBody(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                                Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                        , colorPair[0]));
                            else
                                l.add(new PulsingBody(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                                Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                        , Float.valueOf(gravityPoint.getAttribute("density", "0.5")),
                                        colorPair[0]));
                        }
                    }
                }
                // Dodaj wszystkie coin
                for(XmlReader.Element coin : root.getChildrenByName(Bonus.getTypeName())) {
                    // Editor coins are ActivatableBody and game coins Bonus; each coin takes one
                    // foreground draw.
                    l.add(new ActivatableBody(world,
                            new Vector2(
                                    Float.valueOf(coin.getAttribute("locx", "0.0")),
                                    Float.valueOf(coin.getAttribute("locy", "0.0"))
                            ), Float.valueOf(coin.getAttribute("radius", "2.0"))
                            , l.getParams().nextForeground()));
                }
                // Dodaj wszystkie wall
                for(XmlReader.Element wall : root.getChildrenByName(ScreenWall.typeName())) {
                    // Walls use the same ScreenWall class in both modes; size defaults to 10 by 10
                    // and rotation to 0.
                    l.add(new ScreenWall(world,
                            new Vector2(
                                    Float.valueOf(wall.getAttribute("locx", "0.0")),
                                    Float.valueOf(wall.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(wall.getAttribute("width", "10.0")),
                            Float.valueOf(wall.getAttribute("height", "10.0")),
                            Float.valueOf(wall.getAttribute("degree", "0.0"))
                            ));
                }
                // Dodaj wsyzstkie meteorites
                for(XmlReader.Element meteor : root.getChildrenByName(Debris.getTypeName())) {
                    // Editor debris is LineBody and game debris Debris; each takes a background
                    // draw, the same kind balls draw.
                    l.add(new LineBody(world,
                            new Vector2(
                                    Float.valueOf(meteor.getAttribute("locx", "0.0")),
                                    Float.valueOf(meteor.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(meteor.getAttribute("radius", "2.0")),
                            l.getParams().nextBackground()));
                }
            }
            // Dodawanie do gry
            else {
                // Dodaj wszystkie ball
                for(XmlReader.Element entity : root.getChildrenByName(UserEntity.getTypeName())) {
                    Color background;

                    background = l.getParams().nextBackground();
                    // The play branch repeats the editor branch element by element, with the same
                    // attribute names and defaults, but builds game classes, here UserEntity in
                    // place of PlayerEntity.
                    addBody(new UserEntity(world, l,
                            new Vector2(
                                Float.valueOf(entity.getAttribute("locx", "0.0")),
                                Float.valueOf(entity.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(entity.getAttribute("force", "10.0")),
                            Float.valueOf(entity.getAttribute("degree", "0.0")),
                            ColorPalette.pickContrastingColor(background),
                            background)
                    , l);
                }
                // Dodaj wszystkie goal
                for(XmlReader.Element goal : root.getChildrenByName(Exit.getTypeName())) {
                    l.add(new Exit(world,
                            new Vector2(
                                Float.valueOf(goal.getAttribute("locx", "0.0")),
                                Float.valueOf(goal.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(goal.getAttribute("radius", "2.0"))));
                }
                // Dodaj wszystkie attractor
                for(XmlReader.Element gravityPoint : root.getChildrenByName(GravityPoint.getTypeName())) {
                    boolean controllable = Boolean.valueOf(gravityPoint.getAttribute("controllable", "true"));
                    boolean orbiting = Boolean.valueOf(gravityPoint.getAttribute("orbiting", "false"));
                    boolean central = Boolean.valueOf(gravityPoint.getAttribute("central", "false"));
                    Color[] colorPair = l.getParams().nextColorPair();
                    // jesli jest to centralny gravity point
                    if(central) {
                        // Same decision table as the editor branch: central gives GravityPoint
                        // with false and true, or StaticGravityPoint; orbiting gives
                        // MovingGravityPoint or TrackedGravityPoint; neither gives GravityPoint or
                        // StaticGravityPoint. Density is read only for the non-controllable
                        // classes.
                        if(controllable)
                            l.add(new GravityPoint(world,
                                    new Vector2(
                                            Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                            Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                    ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                    , colorPair[0], false, true ));
                        else
                            l.add(new StaticGravityPoint(world,
                                    new Vector2(
                                            Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                            Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                    ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                    , Float.valueOf(gravityPoint.getAttribute("density", "0.5"))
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
                                                Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                                Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                        , colorPair[0], null));
                            else
                                l.add(new TrackedGravityPoint(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                                Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                        , Float.valueOf(gravityPoint.getAttribute("density", "0.5")),
                                        colorPair[0], null));
                        }
                        // jesli nie jest to centrujacy gravity point
                        else {
                            if(controllable)
                                l.add(new GravityPoint(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                                Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                        , colorPair[0]));
                            else
                                l.add(new StaticGravityPoint(world,
                                        new Vector2(
                                                Float.valueOf(gravityPoint.getAttribute("locx", "0.0")),
                                                Float.valueOf(gravityPoint.getAttribute("locy", "0.0"))
                                        ), Float.valueOf(gravityPoint.getAttribute("radius", "2.0"))
                                        , Float.valueOf(gravityPoint.getAttribute("density", "0.5")),
                                        colorPair[0]));
                        }
                    }
                }
                // Dodaj wszystkie coin
                for(XmlReader.Element coin : root.getChildrenByName(Bonus.getTypeName())) {
                    // Game coins take one foreground draw each, as the editor coins do.
                    l.add(new Bonus(world,
                            new Vector2(
                                    Float.valueOf(coin.getAttribute("locx", "0.0")),
                                    Float.valueOf(coin.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(coin.getAttribute("radius", "2.0")),
                            l.getParams().nextForeground()));
                }
                // Dodaj wszystkie wall
                for(XmlReader.Element wall : root.getChildrenByName(ScreenWall.typeName())) {
                    l.add(new ScreenWall(world,
                            new Vector2(
                                    Float.valueOf(wall.getAttribute("locx", "0.0")),
                                    Float.valueOf(wall.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(wall.getAttribute("width", "10.0")),
                            Float.valueOf(wall.getAttribute("height", "10.0")),
                            Float.valueOf(wall.getAttribute("degree", "0.0"))
                            ));
                }
                // Dodaj wsyzstkie meteorites
                for(XmlReader.Element meteor : root.getChildrenByName(Debris.getTypeName())) {
                    // Game debris takes a background draw, matching the editor branch's LineBody.
                    l.add(new Debris(world,
                            new Vector2(
                                    Float.valueOf(meteor.getAttribute("locx", "0.0")),
                                    Float.valueOf(meteor.getAttribute("locy", "0.0"))
                            ),
                            Float.valueOf(meteor.getAttribute("radius", "2.0")),
                            l.getParams().nextBackground()));
                }
            }
            // Reset srodka przejscia na ekranie
            l.resetCenter();
            // Dodaje particle emitter
            l.add(new ParticleEmitter(l.getParams()));
            // Dodaje hint-arrows wczytane z pliku
            HashMap<Integer, ArrayList<ArrayList<Vector2>>> arrows = new HashMap<Integer, ArrayList<ArrayList<Vector2>>>();
            // Each hint-arrows element maps its index, default 0, to parsed position lists. A
            // repeated index keeps the lists of the last such element, and a non-numeric index
            // makes Integer.valueOf throw NumberFormatException.
            for(XmlReader.Element hintArrow : root.getChildrenByName(HintArrows.getKey())) {
                arrows.put(Integer.valueOf(hintArrow.getAttribute("index", "0"))
                    , parsePositions(hintArrow.getAttribute("positions", "[]")));
            }
            // One foreground color is drawn per index, in the HashMap's key iteration order, after
            // all the entity draws above.
            HashMap<Integer, Color> colors = new HashMap<Integer, Color>();
            for(Integer index : arrows.keySet()) {
                colors.put(index, l.getParams().nextForeground());
            }
            // HintArrows is added even when the file has no arrow elements; it then holds two
            // empty maps.
            l.add(new HintArrows(arrows, colors));
        }
    }
    /**
     * Adding point for balls in both branches; it only forwards to l.add.
     */
    private void addBody(UserEntity b, Level l) {
        l.add(b);
    }
}
