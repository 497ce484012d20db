/*
 * Builds the Effects settings page. createContainer calls the base, then adds groups of controls.
 * Each group starts with a switch bound to a boolean config value, and that switch returns a
 * VisibilityGroup. The group's sliders, spinners and checkboxes are passed that group when they
 * are added. Inside glow, shadow and light are nested groups built with addSwitch between
 * increaseIndent and decreaseIndent pairs. The two mix-colors rows are kept in fields so
 * refreshNodes can hide them when COLOR_OPTION is 4 or more.
 */
package app.settings.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.magicfluids.Config;
import com.magicfluids.ConfigID;
import com.magicfluids.NativeInterface;
import com.magicfluids.jaltarex.livewallpaper.R;

import holders.ColorRowHolder;
import app.util.ViewBindings;

public final class EffectsTabPage extends BaseConfigPage
{
	/**
	 * Assigned in createContainer and null before it runs, which is why refreshNodes null-checks
	 * both row fields.
	 */
	public LinearLayout multiImageColorRow;
	public LinearLayout mirrorColorRow;
	
	public EffectsTabPage(Config config, Context context, NativeInterface nativeInterface)
	{
		super(config, context, nativeInterface);
	}
	
	@Override
	public LinearLayout createContainer()
	{
		// The base call comes first. Every control below is added to the inherited container,
		// which this method then returns.
		super.createContainer();

		Context ctx = this.context;

		Config.FloatVal intensity;

		intensity = config.getFloatVal(ConfigID.PE_EDGE_INTENSITY);
		// Edge highlight group: the root switch is created inline, and its group is handed
		// straight to the intensity slider, the only control under it.
		addFloatSeekBar(intensity, ctx.getString(R.string.text_intensity), BaseConfigPage.addSwitchRoot(this, config.getBoolVal(ConfigID.PE_EDGE), ctx.getString(R.string.text_highlight_edges_details)));
		
		Config.BoolVal scatterBool = config.getBoolVal(ConfigID.PE_SCATTER);
		VisibilityGroup scatterGroup = BaseConfigPage.addSwitchRoot(this, scatterBool, ctx.getString(R.string.text_scattering));
			Config.FloatVal scatterIntensityVal = config.getFloatVal(ConfigID.PE_SCATTER_INTENSITY);
			addFloatSeekBar(scatterIntensityVal, ctx.getString(R.string.text_intensity), scatterGroup);
			Config.IntVal scatterTypeVal = config.getIntVal(ConfigID.PE_SCATTER_TYPE);
			// Two direction choices, in the order the spinner shows them.
			String[] scatterTypes = {
				ctx.getString(R.string.text_random),
				ctx.getString(R.string.text_along_motion)
			};
			addSpinner(scatterTypeVal, ctx.getString(R.string.text_direction), scatterTypes, scatterGroup);
		
		Config.BoolVal multiImageBool = config.getBoolVal(ConfigID.PE_MULTIIMAGE);
		VisibilityGroup multiImageGroup = BaseConfigPage.addSwitchRoot(this, multiImageBool, ctx.getString(R.string.text_multi_image));
			Config.FloatVal multiImageIntensityVal = config.getFloatVal(ConfigID.PE_MULTIIMAGE_INTENSITY);
			addFloatSeekBar(multiImageIntensityVal, ctx.getString(R.string.text_intensity), multiImageGroup);
			Config.BoolVal multiImageMixColorsBool = config.getBoolVal(ConfigID.PE_MULTIIMAGE_COLORING);
			// addCheckBox returns the row's layout. Keeping it lets refreshNodes hide the row
			// later.
			multiImageColorRow = addCheckBox(multiImageMixColorsBool, ctx.getString(R.string.text_mix_colors), multiImageGroup);
		
		Config.BoolVal mirrorBool = config.getBoolVal(ConfigID.PE_MIRROR);
		VisibilityGroup mirrorGroup = BaseConfigPage.addSwitchRoot(this, mirrorBool, ctx.getString(R.string.text_mirror));
			Config.IntVal mirrorTypeVal = config.getIntVal(ConfigID.PE_MIRROR_TYPE);
			// Four mirror patterns, listed in spinner order.
			String[] mirrorPatterns = {
				ctx.getString(R.string.text_horizontal),
				ctx.getString(R.string.text_vertical),
				ctx.getString(R.string.text_diagonal),
				ctx.getString(R.string.text_kaleidoscope)
			};
			addSpinner(mirrorTypeVal, ctx.getString(R.string.text_pattern), mirrorPatterns, mirrorGroup);
			Config.BoolVal mirrorMixColorsBool = config.getBoolVal(ConfigID.PE_MIRROR_COLORING);
			// Kept for refreshNodes for the same reason as multiImageColorRow.
			mirrorColorRow = addCheckBox(mirrorMixColorsBool, ctx.getString(R.string.text_mix_colors), mirrorGroup);
		
		Config.BoolVal shading_enabled = config.getBoolVal(ConfigID.SHADING_ENABLED);
		// 3D shading group holding four sliders and one checkbox, all tied to shadingGroup.
		VisibilityGroup shadingGroup = BaseConfigPage.addSwitchRoot(this, shading_enabled, ctx.getString(R.string.text_3d_effect));
		
			Config.FloatVal shading_bumpiness = config.getFloatVal(ConfigID.SHADING_BUMPINESS);
			addFloatSeekBar(shading_bumpiness, ctx.getString(R.string.text_intensity), shadingGroup);
			Config.FloatVal shading_colorBrightness = config.getFloatVal(ConfigID.SHADING_FLUID_BRIGHTNESS);
			addFloatSeekBar(shading_colorBrightness, ctx.getString(R.string.text_color_brightness), shadingGroup);
			Config.FloatVal shading_specular = config.getFloatVal(ConfigID.SHADING_SPECULAR);
			addFloatSeekBar(shading_specular, ctx.getString(R.string.text_brightness), shadingGroup);
			Config.FloatVal shading_specPower = config.getFloatVal(ConfigID.SHADING_SPEC_POWER);
			addFloatSeekBar(shading_specPower, ctx.getString(R.string.text_blur_focus), shadingGroup);
			Config.BoolVal shading_onlyReflectionsGlow = config.getBoolVal(ConfigID.SHADING_SPEC_ONLY_GLOW);
			addCheckBox(shading_onlyReflectionsGlow, ctx.getString(R.string.text_only_reflections_glow), shadingGroup);

		Config.BoolVal glow_enabled = config.getBoolVal(ConfigID.GLOW);
		// Everything up to the fluid texture section attaches to glowGroup: four sliders, then the
		// shadow and light sub-switches, then the light position headers and sliders.
		VisibilityGroup glowGroup = BaseConfigPage.addSwitchRoot(this, glow_enabled, ctx.getString(R.string.text_glow_shadow));
			Config.FloatVal glow_level0 = config.getFloatVal(ConfigID.GLOW_LEVEL_STRENGTH0);
    		addFloatSeekBar(glow_level0, ctx.getString(R.string.text_near), glowGroup);
			Config.FloatVal glow_level1 = config.getFloatVal(ConfigID.GLOW_LEVEL_STRENGTH1);
    		addFloatSeekBar(glow_level1, ctx.getString(R.string.text_mid), glowGroup);
			Config.FloatVal glow_level2 = config.getFloatVal(ConfigID.GLOW_LEVEL_STRENGTH2);
    		addFloatSeekBar(glow_level2, ctx.getString(R.string.text_far), glowGroup);
			Config.FloatVal glow_threshold = config.getFloatVal(ConfigID.GLOW_THRESHOLD);
    		addFloatSeekBar(glow_threshold, ctx.getString(R.string.text_threshold), glowGroup);

			Config.BoolVal shadow_source_enabled = config.getBoolVal(ConfigID.SHADOW_SOURCE);
			// addSwitch, not addSwitchRoot, is given glowGroup, so this switch sits inside the
			// glow group. The group it returns holds the four shadow controls that follow.
			VisibilityGroup shadowSourcesGroup = addSwitch(shadow_source_enabled, ctx.getString(R.string.text_shadow), glowGroup);
			// Indents the shadow controls. The matching decreaseIndent comes right after them.
			increaseIndent();

				Config.FloatVal shadowSource_Intensity = config.getFloatVal(ConfigID.SHADOW_INTENSITY);
				addFloatSeekBar(shadowSource_Intensity, ctx.getString(R.string.text_intensity), shadowSourcesGroup);
				Config.FloatVal shadowSource_FalloffLimit = config.getFloatVal(ConfigID.SHADOW_FALLOFF_LENGTH);
				addFloatSeekBar(shadowSource_FalloffLimit, ctx.getString(R.string.text_length), shadowSourcesGroup);
				Config.BoolVal shadowSource_self = config.getBoolVal(ConfigID.SHADOW_SELF);
				addCheckBox(shadowSource_self, ctx.getString(R.string.text_self_shadow), shadowSourcesGroup);
                Config.BoolVal shadowSource_inverse = config.getBoolVal(ConfigID.SHADOW_INVERSE);
                addCheckBox(shadowSource_inverse, ctx.getString(R.string.text_inverse_shadows_rays), shadowSourcesGroup);

			decreaseIndent();

			Config.BoolVal light_source_enabled = config.getBoolVal(ConfigID.LIGHT_SOURCE);
			// The indent raised here is lowered only after the light color row, so the color row
			// is built at the deeper indent as well.
			VisibilityGroup lightSourcesGroup = addSwitch(light_source_enabled, ctx.getString(R.string.text_light), glowGroup);
			increaseIndent();

				Config.FloatVal lightSource_intensity = config.getFloatVal(ConfigID.LIGHT_INTENSITY);
				addFloatSeekBar(lightSource_intensity, ctx.getString(R.string.text_intensity), lightSourcesGroup);
				Config.FloatVal lightSource_size = config.getFloatVal(ConfigID.LIGHT_RADIUS);
				addFloatSeekBar(lightSource_size, ctx.getString(R.string.text_size), lightSourcesGroup);

			Config.IntVal lightSource_color = config.getIntVal(ConfigID.LIGHT_COLOR);
			String lightColorTitle = ctx.getString(R.string.text_light_color);

			// Color button row: a button with a caption next to it.
			View colorView = LayoutInflater.from(ctx).inflate(R.layout.config_color_button, null, false);
			Button colorButton = (Button) ViewBindings.findChildViewById(R.id.colorButton, colorView);
			// Fails fast when the layout lacks the button, and the message names the resource that
			// was not found.
			if (colorButton == null)
				throw new NullPointerException("Missing required view with ID: ".concat(colorView.getResources().getResourceName(R.id.colorButton)));
			TextView colorCaption = (TextView) ViewBindings.findChildViewById(R.id.textView, colorView);
			if (colorCaption == null)
				throw new NullPointerException("Missing required view with ID: ".concat(colorView.getResources().getResourceName(R.id.textView)));
			
			// Wraps the inflated layout and its two children, and getRoot yields the LinearLayout
			// that goes onto the page.
			LinearLayout row = new ColorRowHolder((LinearLayout) colorView, colorButton, colorCaption, 4).getRoot();
			// The caption is labelled with lightSourcesGroup, so the color row is tied to the
			// light switch rather than to glow.
			this.setupLabel(row, colorCaption, lightColorTitle, lightSourcesGroup);
			container.addView(row);
			// Binds the button to LIGHT_COLOR. The caption is set by setupLabel above, so an empty
			// title is passed here.
			this.addButton(colorButton, lightSource_color, "", null);

				// Closes the indent opened for the light controls.
				decreaseIndent();

				String lightPositionTitle = ctx.getString(R.string.text_custom_light_position);
				addHeader(lightPositionTitle, false, 5, glowGroup);
				String shadowSourcesTitle = ctx.getString(R.string.text_used_by_shadow);
				addHeader(shadowSourcesTitle, true, 2, glowGroup);
				// Indents the three light position sliders; the indent is closed right after the
				// speed slider.
				increaseIndent();
			
				Config.FloatVal lightPosXVal = config.getFloatVal(ConfigID.LIGHT_SOURCE_POSX);
				addFloatSeekBar(lightPosXVal, ctx.getString(R.string.text_position_x), glowGroup);
				Config.FloatVal lightPosYVal = config.getFloatVal(ConfigID.LIGHT_SOURCE_POSY);
				addFloatSeekBar(lightPosYVal, ctx.getString(R.string.text_position_y), glowGroup);
				Config.FloatVal lightSpeedVal = config.getFloatVal(ConfigID.LIGHT_SOURCE_SPEED);
				addFloatSeekBar(lightSpeedVal, ctx.getString(R.string.text_speed), glowGroup);

				decreaseIndent();

				Config.BoolVal use_detail_texture_enabled = config.getBoolVal(ConfigID.USE_DETAIL_TEXTURE);
				// Fluid texture root group: a texture spinner and a scale slider.
				VisibilityGroup detailTextureGroup = BaseConfigPage.addSwitchRoot(this, use_detail_texture_enabled, ctx.getString(R.string.text_fluid_texture));

					Config.IntVal SE_detailTexture = config.getIntVal(ConfigID.DETAIL_TEXTURE);
					// Ten texture names, listed in spinner order.
					String[] detailTextures = {
								ctx.getString(R.string.text_water),
								ctx.getString(R.string.text_fire),
								ctx.getString(R.string.text_ice),
								ctx.getString(R.string.text_cloud_1),
								ctx.getString(R.string.text_cloud_2),
								ctx.getString(R.string.text_veins),
								ctx.getString(R.string.text_something_1),
								ctx.getString(R.string.text_something_2),
								ctx.getString(R.string.text_something_3),
								ctx.getString(R.string.text_something_4)
								};
					addSpinner(SE_detailTexture, ctx.getString(R.string.text_texture), detailTextures, detailTextureGroup);

					Config.FloatVal SE_detailUVScale = config.getFloatVal(ConfigID.DETAIL_UV_SCALE);
					addFloatSeekBar(SE_detailUVScale, ctx.getString(R.string.text_scale), detailTextureGroup);

		// Called once every control exists, so the refresh covers all of them.
		refreshItems();
		
		return container;
	}
	
	@Override
	public void refreshNodes()
	{
		// The base refresh runs first, and this override then only hides rows.
		super.refreshNodes();
		
		int colorMode = config.getInt(ConfigID.COLOR_OPTION);
		// For example, COLOR_OPTION 4 or 5 hides both rows, while 3 leaves them however the base
		// refresh set them, since this override never sets them visible.
		if (colorMode >= 4)
		{
			// Hide the mix-colors checkboxes when the color option is 4 or higher.
			if (multiImageColorRow != null)
				multiImageColorRow.setVisibility(View.GONE);
			if (mirrorColorRow != null)
				mirrorColorRow.setVisibility(View.GONE);
		}
	}
	
	@Override
	public String getTitle()
	{
		// A fixed English string, not taken from string resources.
		return "Effects";
	}
}
