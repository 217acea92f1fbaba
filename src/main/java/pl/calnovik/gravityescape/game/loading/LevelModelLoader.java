package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.utils.Array;

import java.util.Arrays;

import pl.calnovik.gravityescape.AssetsPaths;
import pl.calnovik.gravityescape.game.graphics.FontFactory;
import pl.calnovik.gravityescape.game.graphics.ModelBuilder;
import pl.calnovik.gravityescape.game.graphics.ModelPart;

public class LevelModelLoader extends AsynchronousAssetLoader<FontFactory, LevelModelParameters>
{
    private ModelPart[] parts;
    private FontFactory factory;

    public LevelModelLoader(FileHandleResolver resolver)
    {
        super(resolver);
    }

    /**
     * sizes and pageSizes are read as pairs, so pageSizes must be at least as long as sizes.
     */
    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, LevelModelParameters parameter)
    {
        // parameter must not be null: cached, sizes and pageSizes are read on both branches.
        if ((parameter == null) || (parameter.factory == null))
        {
            // The usedCharsList asset fetched here is the one declared as a dependency below.
            factory = new FontFactory(new ModelBuilder(), fileName, parameter.cached, manager.get("data/usedCharsList.txt", AssetsPaths.Strings.getAssetsClass()));
        }
        else
        {
            factory = parameter.factory;
        }

        parts = new ModelPart[parameter.sizes.length];
        Arrays.fill(parts, null);

        for(int i = 0; i < parameter.sizes.length; i++)
        {
            parts[i] = factory.createPart(file, parameter.sizes[i], parameter.pageSizes[i], false);
        }
    }

    @Override
    public FontFactory loadSync(AssetManager manager, String fileName, FileHandle file, LevelModelParameters parameter)
    {
        // Null parts are skipped; each part is added under its sizes value, so both methods need
        // the same sizes array.
        for(int c = 0; c < parts.length; c++)
        {
            if (parts[c] != null)
                factory.addPart(parts[c], parameter.sizes[c]);
        }

        return factory;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, LevelModelParameters parameter)
    {
        // Declares the single dependency that the first method fetches; keep path and class in
        // step.
        Array<AssetDescriptor> deps = new Array<AssetDescriptor>(1);
        deps.add(new AssetDescriptor("data/usedCharsList.txt", AssetsPaths.Strings.getAssetsClass()));
        return deps;
    }
}
