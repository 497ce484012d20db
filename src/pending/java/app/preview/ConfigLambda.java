/*
 * A Function1 whose type picks one of several small lambdas. They cover ad callbacks that do
 * nothing, Json builder settings, a serial descriptor element, the JSON converter registration,
 * and sequence and context-element helpers. Types 0 to 2 and 6 to 9 return Unit after their checks
 * or changes. Types 3 to 5 break out of the switch to the trailing return of Unit. The remaining
 * types return a value taken from obj.
 */
package app.preview;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.jaltarex.livewallpapers.ui.screen.success.SuccessFragment;

import ads.AdEvent;
import api.JsonProvider;
import converterconfig.ConverterConfigurer;
import converters.SerializationConverter;
import core.Unit;
import coroutinecontext.ContextElement;
import coroutines.DispatcherElement;
import coroutines.JobElement;
import descriptors.DescriptorBuilder;
import functions.Function1;
import http.ContentMatcher;
import http.ContentType;
import http.ContentTypes;
import jsonconfig.JsonFormat;
import jsonconfig.JsonSettingsBuilder;
import negotiation.ConverterRegistration;
import negotiation.ExactContentMatcher;
import negotiation.JsonContentMatcher;
import negotiation.NegotiationConfig;
import receivers.ReceiverScope;
import responses.ErrorResponse;
import responses.ErrorResponseCompanion;
import responses.ResponseJson;
import screens.ScreenFragment;
import sequences.LazySequence;
import serialization.SerializationDefaults;
import serializers.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigLambda implements Function1 {
    public final int type;

    public ConfigLambda(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.type;
        // Typed null returned by types 14 and 15 when the element is of another kind.
        DispatcherElement noElement = null;
        switch (kind) {
            case 0:
                AdEvent it = (AdEvent) obj;
                // Types 0 to 2 only reject a null event and return Unit.
                int previewStable = PreviewFragment.STABLE;
                Intrinsics.checkNotNullParameter(it, "it");
                return unit;

            case 1:
                AdEvent it2 = (AdEvent) obj;
                int successStable = SuccessFragment.STABLE;
                Intrinsics.checkNotNullParameter(it2, "it");
                return unit;

            case 2:
                AdEvent it3 = (AdEvent) obj;
                int screenStable = ScreenFragment.STABLE;
                Intrinsics.checkNotNullParameter(it3, "it");
                return unit;

            case 3:
                break;

            case 4:
                JsonSettingsBuilder builder = (JsonSettingsBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.ignoreUnknownKeys = true;
                break;

            case 5:
                JsonSettingsBuilder providerBuilder = (JsonSettingsBuilder) obj;
                JsonFormat providerJson = JsonProvider.json;
                Intrinsics.checkNotNullParameter(providerBuilder, "$this$Json");
                providerBuilder.ignoreUnknownKeys = true;
                // Type 5 sets encodeDefaults to false and type 8 sets it to true; type 4 sets
                // ignoreUnknownKeys alone and leaves encodeDefaults as the builder had it.
                providerBuilder.encodeDefaults = false;
                break;

            case 6:
                ReceiverScope scope = (ReceiverScope) obj;
                Intrinsics.checkNotNullParameter(scope, "<this>");
                return unit;

            case 7:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                ErrorResponseCompanion companion = ErrorResponse.Companion;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildClassSerialDescriptor");
                // The descriptor gets exactly one element, error, described by the string
                // serializer's descriptor.
                DescriptorBuilder.addElement(descriptorBuilder, "error", StringSerializer.descriptor);
                return unit;

            case 8:
                JsonSettingsBuilder responseBuilder = (JsonSettingsBuilder) obj;
                JsonFormat responseJson = ResponseJson.json;
                Intrinsics.checkNotNullParameter(responseBuilder, "$this$Json");
                responseBuilder.encodeDefaults = true;
                return unit;

            case 9:
                NegotiationConfig installConfig = (NegotiationConfig) obj;
                Intrinsics.checkNotNullParameter(installConfig, "$this$install");
                JsonFormat json = JsonProvider.json;
                int defaultLevel = SerializationDefaults.DEFAULT_LEVEL;
                ContentType contentType = ContentTypes.JSON;
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                // A converter around the shared JsonProvider.json is set up with
                // ConverterConfigurer.DEFAULT and registered for ContentTypes.JSON with
                // JsonContentMatcher.
                SerializationConverter converter = new SerializationConverter(json);
                ConverterConfigurer configuration = ConverterConfigurer.DEFAULT;
                ContentMatcher registrar;
                if (Intrinsics.areEqual(contentType, contentType)) {
                    registrar = JsonContentMatcher.INSTANCE;
                } else {
                    registrar = new ExactContentMatcher(contentType);
                }
                configuration.invoke(converter);
                ConverterRegistration registration = new ConverterRegistration(converter, contentType, registrar);
                // Registrations are appended, so installing this twice adds two converters for the
                // same content type.
                installConfig.registrations.add(registration);
                return unit;

            case 10:
                LazySequence sequence = (LazySequence) obj;
                Intrinsics.checkNotNullParameter(sequence, "it");
                // Type 10 returns the sequence's iterator after rejecting null.
                return sequence.iterator();

            case 12:
                // Null test returning a boxed Boolean: null gives true, anything else gives false.
                return obj == null;

            case 13:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // Returns the line unchanged; only a null line is rejected.
                return line;

            case 14:
                ContextElement element = (ContextElement) obj;
                // Types 14 and 15 return the element cast to DispatcherElement or JobElement when
                // it is one; any other element gives null.
                return element instanceof DispatcherElement ? (DispatcherElement) element : noElement;

            case 15:
                ContextElement jobCandidate = (ContextElement) obj;
                return jobCandidate instanceof JobElement ? (JobElement) jobCandidate : noElement;

            default:
                // Type 11 and any type not listed return obj unchanged, acting as the identity.
                return obj;
        }
        return unit;
    }
}
